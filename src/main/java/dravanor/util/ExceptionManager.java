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

    public static void SetExceptionHandler(ExceptionHandler handler) { throw new UnsupportedOperationException("issue 2"); }
    public static void HandleException(Exception e) { throw new UnsupportedOperationException("issue 2"); }
}
