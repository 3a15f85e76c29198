/*
 * Holds images indexed by facing and animation frame, loaded from files named by base name, frame
 * number, facing letter and extension. The face-free and face-only getImage calls share one
 * counter and advance the current frame once every _animation_speed calls, wrapping to frame 0.
 * The fully indexed form clamps its indexes only at the top. Both scale methods shrink only images
 * wider or taller than 60 pixels.
 */
package game;

import java.awt.Image;

import javax.swing.ImageIcon;

 public class Tile
 {  private char cfaces[];
    private Image  imgarray[][];
    int _faces,_frames;
    public int _currface, _currframe;
    String _basename;
    public int _animation_speed;
    private int ctr;
    // draw this for direction.  0 is north! !!!!

    public Image getImage(int face, int frame)
    {   if(face > _faces - 1) face = _faces -1;
        if(frame > _frames - 1) frame = _frames - 1;
        return imgarray[face][frame];
    }

	public Image getImage()
	{   if(++ctr == _animation_speed)
        {   ctr=0;
            _currframe++;
        }
        if(_currframe > _frames - 1) _currframe = 0;

        return imgarray[_currface][_currframe];
    }

    public Image getImage(int face)
    {   if(face > _faces - 1) face = _faces -1;
        if(++ctr == _animation_speed)
        {  ctr=0;
           _currframe++;
        }
        if(_currframe > _frames - 1) _currframe = 0;
        return imgarray[face][_currframe];
	 }

    public Tile scale()
    {   Image img;
        for(int i=0;i<_faces;i++)
            for(int j=0;j<_frames;j++)
            {   img = imgarray[i][j];
                if((img.getHeight(null)>60)||(img.getWidth(null) >60))
                    imgarray[i][j] = img.getScaledInstance(-1,GridPanel.TILEH,Image.SCALE_DEFAULT);
            }
        return this;
    }

    public Tile scale(int w,int h,int c)
    {   Image img;
        for(int i=0;i<_faces;i++)
            for(int j=0;j<_frames;j++)
            {   img = imgarray[i][j];
                if((img.getHeight(null)>60)||(img.getWidth(null) >60))
                    imgarray[i][j] = img.getScaledInstance(w,h,c);
            }
        return this;
    }

    public int getNFacings()
    {   return _faces;
    }

    public int getNFrames()
    {   return _frames;
    }

    public int getAnimationSpeed()
    {   return _animation_speed;
    }

    public void setAnimationSpeed(int speed)
    {   _animation_speed=speed;
    }

    private final void init()
    {   cfaces = new char[]{'n','e','s','w'};
        _currface = 0; _currframe = 0;
        _animation_speed = 2;
        ctr=0;
    }

    // default extension is gif
    public Tile(String basename,int faces,int frames)
    {  this(basename,faces,frames,"gif");
    }

    public Tile(String basename,int faces,int frames, String ext)
    {   init();
        imgarray = new Image[faces][frames];
        for(int i=0; i<faces;i++)
          for(int j=0;j<frames;j++)
          {  Image img = (new ImageIcon(
                          basename+'_'+j+cfaces[i]+'.'+ext)).getImage();
             imgarray[i][j] = img;
          }
        _faces = faces;
        _frames = frames;
        _basename = basename;
    }
 }
