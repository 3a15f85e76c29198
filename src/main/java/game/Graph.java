/*
 * Models the map cells as graph vertices for breadth-first path search. A cell (x, y) is numbered
 * x*Y + y, using the panel's Y size. Edges live in a dense adjacency matrix, and a vertex takes
 * part only once addVertex has put it in validmap. search returns the vertex just before the
 * destination on the path it finds, and in debug mode it marks that path on the tile map.
 */
package game;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class Graph
{
    public static boolean debug=false;
	private final int MAX_VERTS;
    /**
     * Holds X*Y by X*Y ints. With 13x19 cells that is 247 x 247 entries.
     */
    int adjMat[][];
    public HashMap validmap;
    private GridPanel _p1;
	
	
    public void addVertex(int v)
    {
        validmap.put(new Integer(v),Boolean.TRUE);
    }

    public void addEdge(int start, int end)
    {
        adjMat[start][end] = 1;
        adjMat[end][start] = 1;
    }

	public int getX(int n)
	{
		// Inverts the numbering with Y = 19: vertex 45 gives x = 45/19 = 2 and y = 45 - 38 = 7.
		return n/_p1.Y;
	}

	public int getY(int n)
	{
		int x = n/_p1.Y;
		return (n - x * _p1.Y);
	}

	public int convertXY(int x,int y)
	{
		return x*_p1.Y + y;
	}

	public int search(int x,int y,int x1,int y1)
	{
		int org = x*_p1.Y + y;
		int dest = x1*_p1.Y + y1;
		return search(org,dest);
	}
	
    /**
     * Breadth first search; returns the vertex from which end was reached, or -1.
     */
	public int search(int start,int end) 
    {
        int v;
        HashMap deba = null;
		HashMap visited = new HashMap(64);
        LinkedList queue = new LinkedList();
		Integer i1 = new Integer(start);
        visited.put(i1,Boolean.TRUE);
        queue.addLast(i1);
		Integer tmp;
		int pp=-1;
		Grid gr;
        if (debug)
		{
			deba = new HashMap(100);
			deba.put(i1,new StringBuffer(" ").append(start));
		}

        while (!queue.isEmpty())
        {
			tmp = (Integer)queue.removeFirst();
			v = tmp.intValue();
            // The inner loop takes every unvisited valid neighbour of v before the next queue
            // element is dequeued.
            while((pp=getAdjUnvisitedVertex(v,visited))!=-1)
			{
				// The destination itself is never queued. The result is its predecessor v, which
				// is start itself when end is adjacent to start.
				if (pp == end)
				{
					if (debug)
					{
						System.out.println(v + " v1 in hash: "+deba.get(new Integer(v)));
                        String ar[] = deba.get(new Integer(v)).toString().trim().split(",");
						TileMap tm = _p1.getTileMap();
						Thing o = new Thing();
						Tile tl = new Tile("images/item/amulet_eyeball",1,1);
						o.setTile(0,tl);
						for (int si=0;si<ar.length;si++)
						{
							int stmp =Integer.parseInt(ar[si]);
							gr = tm.getGrid(getX(stmp),getY(stmp));
							gr.addThing(o);
						}
					}
					return v;
				}else
				{
					if (debug)
						deba.put(new Integer(pp),new StringBuffer(deba.get(new Integer(v)).toString()).append(",").append(pp));
					tmp = new Integer(pp);
                	visited.put(tmp,Boolean.TRUE);
					queue.addLast(tmp);
				}
            }
        }
		// Reached only when the queue runs empty. The inner loop always ends with pp at -1, so -1
		// means no path was found.
		return pp;
    }

    public int getAdjUnvisitedVertex(int v,Map visited)
    {
		Integer tmp;
		for(int j=0;j<MAX_VERTS;j++)
		{
			if (adjMat[v][j] == 1)
			{
				tmp = new Integer(j);
				// An edge counts only if its far end is registered in validmap and not yet
				// visited.
				if (validmap.containsKey(tmp))
				{
					if (!visited.containsKey(tmp))
					{
						return j;
					}
				}
			}
		}
		return -1;
    }


	public void cleanUp()
	{
		adjMat = null;
		validmap.clear();
		validmap = null;
	}

    public Graph(GridPanel p1)
    {
		_p1 = p1;
		MAX_VERTS = _p1.X*_p1.Y;
        adjMat = new int[MAX_VERTS][MAX_VERTS];
        for (int j = 0; j < MAX_VERTS; j++)
		{
            for (int k = 0; k < MAX_VERTS; k++)
			{
	            	adjMat[j][k] = 0;
			}
		}
        validmap = new HashMap(100);
    }
}
