/*
 * Static logging facade over Commons Logging. The plain info, debug, warn and error calls log
 * under the class that called them, found by walking the stack. The 1- and 2-suffixed variants
 * write to the fixed loggers "robot" and "catchclap". The String-first overloads use a named
 * logger, or the caller's class when the name is null. Every method checks the level's enabled
 * flag before passing the message through plusMessage.
 */
package com.ixlevia.dss.common.server.form;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Logger 
{
    /**
    * 禁止实例化
    */
   private Logger() 
   {
   }
   
   /**
    *根据调用这个类的堆栈信息获得类对象
    */
   private static Log getLog() 
   {
       // Frame 0 is getLog itself, frame 1 the public logging method and frame 2 its caller, so
       // skip(2) yields the caller's class; Foo.run calling Logger.info logs under Foo. Reaching
       // getLog through any extra helper layer would shift this to the wrong frame.
       Class clazz = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s.skip(2).findFirst()).get().getDeclaringClass();
       return LogFactory.getLog(clazz);
   }
   
   /**
    * 返回robot日志对象
    * @return
    */
   private static Log getLog1() 
   {
       // Looked up by fixed name on every call, so the logging configuration decides where robot
       // entries go.
       return LogFactory.getLog("robot");
   }
   
   /**
    * 返回catchclap日志对象
    * @return
    */
   private static Log getLog2() 
   {
       return LogFactory.getLog("catchclap");
   }

   /**
    * Used by the String-first overloads; a non-null name selects that logger directly.
    */
   private static Log getLog(String logname) 
   {
       if (logname != null) return LogFactory.getLog(logname);
       // Same two-frame skip as getLog(): this method, then the public overload, then its caller,
       // so a null name behaves like the plain overloads.
       Class clazz = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s.skip(2).findFirst()).get().getDeclaringClass();
       return LogFactory.getLog(clazz);
   }
   
   /**
    * Returns the message unchanged, so each logged text is exactly what the caller passed.
    */
   private static Object plusMessage(Object msg) 
   {
	   return msg;
   }
   
   /**
    * 记录信息级别的日志
    * @param msg 日志信息
    * @param exp 异常
    */
   public static void info(Object msg, Throwable exp) 
   {
       Log log = getLog();
       // The enabled check skips the call when INFO is off, though the message object was already
       // built by the caller.
       if (log.isInfoEnabled())
           log.info(plusMessage(msg), exp);
   }
   
   /**
    * 记录信息级别的日志
    * @param msg 日志信息
    */
   public static void info(Object msg) 
   {
       Log log = getLog();
       if (log.isInfoEnabled())
           log.info(plusMessage(msg));
   }
   
   /**
    * 在robot日志中记录信息级别的日志
    * @param msg 日志信息
    */
   public static void info1(Object msg) 
   {
       Log log = getLog1();
       if (log.isInfoEnabled())
           log.info(plusMessage(msg));
   }
   
   /**
    * 在catchclap日志中记录信息级别的日志
    * @param msg 日志信息
    */
   public static void info2(Object msg) 
   {
       Log log = getLog2();
       if (log.isInfoEnabled())
           log.info(plusMessage(msg));
   }
   
   
   /**
    * A null logname logs under the calling class; any other value logs under the logger of that
    * name.
    */
   public static void info(String logname, Object msg) 
   {
       Log log = getLog(logname);
       if (log.isInfoEnabled())
           log.info(plusMessage(msg));
   }
   
   /**
    * 记录调试级别的日志
    * @param msg 日志信息
    * @param exp 异常
    */
   public static void debug(Object msg, Throwable exp) 
   {
       Log log = getLog();
       if (log.isDebugEnabled())
           log.debug(plusMessage(msg), exp);
   }
   
   /**
    * 记录调试级别的日志
    * @param msg 日志信息
    */
   public static void debug(Object msg) 
   {
       Log log = getLog();
       if (log.isDebugEnabled())
           log.debug(plusMessage(msg));
   }
   
   /**
    * 在robot日志中记录调试级别的日志
    * @param msg 日志信息
    */
   public static void debug1(Object msg) 
   {
       Log log = getLog1();
       if (log.isDebugEnabled())
           log.debug(plusMessage(msg));
   }
   
   /**
    * 在catchclap日志中记录调试级别的日志
    */
   public static void debug2(Object msg) 
   {
       Log log = getLog2();
       if (log.isDebugEnabled())
           log.debug(plusMessage(msg));
   }
   
   public static void debug(String logname, Object msg) 
   {
       Log log = getLog(logname);
       if (log.isDebugEnabled())
           log.debug(plusMessage(msg));
   }
   
   /**
    * 记录警告级别的日志
    * @param msg 日志信息
    * @param exp 异常
    */
   public static void warn(Object msg, Throwable exp) 
   {
       Log log = getLog();
       if (log.isWarnEnabled())
           log.warn(plusMessage(msg), exp);
   }
   
   /**
    * 记录警告级别的日志
    * @param msg 日志信息
    */
   public static void warn(Object msg) 
   {
       Log log = getLog();
       if (log.isWarnEnabled())
           log.warn(plusMessage(msg));
   }
   
   /**
    * 在robot日志中记录警告级别的日志
    * @param msg 日志信息
    */
   public static void warn1(Object msg) 
   {
       Log log = getLog1();
       if (log.isWarnEnabled())
           log.warn(plusMessage(msg));
   }
   
   /**
    * 在catchclap日志中记录警告级别的日志
    * @param msg 日志信息
    */
   public static void warn2(Object msg) 
   {
       Log log = getLog2();
       if (log.isWarnEnabled())
           log.warn(plusMessage(msg));
   }
   
   
   public static void warn(String logname, Object msg) 
   {
       Log log = getLog(logname);
       if (log.isWarnEnabled())
           log.warn(plusMessage(msg));
   }
   
   /**
    * 记录错误级别的日志
    * @param msg 日志信息
    * @param exp 异常信息
    */
   public static void error(Object msg, Throwable exp) 
   {
       Log log = getLog();
       if (log.isErrorEnabled())
           log.error(plusMessage(msg), exp);
   }
   
   /**
    * 记录错误级别的日志
    * @param msg 日志信息
    * @param exp 异常信息
    */
   public static void error2(Object msg, Throwable exp) 
   {
       // Among the named-logger variants, only catchclap has an overload here that also records a
       // Throwable.
       Log log = getLog2();
       if (log.isErrorEnabled())
           log.error(plusMessage(msg), exp);
   }
   
   /**
    * 记录错误级别的日志
    * @param msg 日志信息
    */
   public static void error(Object msg) 
   {
       Log log = getLog();
       if (log.isErrorEnabled())
           log.error(plusMessage(msg));
   }
   
   /**
    * 在robot日志中记录错误级别的日志
    * @param msg 日志信息
    */
   public static void error1(Object msg) 
   {
       Log log = getLog1();
       if (log.isErrorEnabled())
           log.error(plusMessage(msg));
   }
   
   /**
    * 在catchclap日志中记录错误级别的日志
    * @param msg
    */
   public static void error2(Object msg) 
   {
       Log log = getLog2();
       if (log.isErrorEnabled())
           log.error(plusMessage(msg));
   }
   
   
   public static void error(String logname, Object msg) 
   {
       Log log = getLog(logname);
       if (log.isErrorEnabled())
           log.error(plusMessage(msg));
   }
   
   public static void main(String[] args) 
   {
       // The caller here is main in this class, so the entry is logged under Logger itself.
       info("log gui");
   }
}
