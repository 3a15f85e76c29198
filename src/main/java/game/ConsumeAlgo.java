/*
 * Hook that ConsumableItem.consume runs, with item and consumer, before the hit.
 */
package game;

public interface ConsumeAlgo
{
	public static final String P = "ConsumeAlgo";
	
	public void execute(ConsumableItem citem,Entity entity);

}
