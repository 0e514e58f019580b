package dravanor.util;

//------------------------------------------------------------------------
//
// StatusBar - shows how far a load has come, from 0 to 100 percent.
//
//------------------------------------------------------------------------
public interface StatusBar
{
    public void SetPercent(int iPercent);
}
