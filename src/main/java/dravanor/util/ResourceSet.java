package dravanor.util;

import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------
//
// ResourceSet - the names of a group of images and sounds that are
//               loaded together by the ResourceManager.
//
//------------------------------------------------------------------------
public class ResourceSet
{
    private Vector mImageNames = new Vector();
    private Vector mSoundNames = new Vector();

    public void AddImage(String name) { mImageNames.addElement(name); }
    public void AddSound(String name) { mSoundNames.addElement(name); }
    public Enumeration GetImageNames() { return mImageNames.elements(); }
    public Enumeration GetSoundNames() { return mSoundNames.elements(); }
    public int Size() { return mImageNames.size() + mSoundNames.size(); }
}
