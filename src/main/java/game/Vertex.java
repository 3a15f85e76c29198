package game;

/**
 * Labelled node with a visited flag that starts false.
 */
class Vertex
{
public int _label;
public boolean _visited;
public Vertex(int lab)// constructor
  { _label = lab;
    _visited = false;
  }
}
