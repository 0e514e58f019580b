package dravanor.util;

//------------------------------------------------------------------------
//
// ExceptionManager - hands exceptions to the handler that is set, or
//                    prints them to the resource manager's log.
//
//------------------------------------------------------------------------
public class ExceptionManager
{
    public static ExceptionHandler smExceptionHandler;

    public static void SetExceptionHandler(ExceptionHandler handler) { smExceptionHandler = handler; }

    public static void HandleException(Exception e)
    {
        ExceptionHandler handler = smExceptionHandler;
        if(handler != null) handler.HandleException(e);
        else e.printStackTrace(ResourceManager.GetPrintStream());
    }
}
