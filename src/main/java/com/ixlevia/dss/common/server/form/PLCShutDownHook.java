/*
 * Guards against a second copy of the program with a lock file, start.txt, in the working
 * directory. It also registers a JVM shutdown hook that logs, removes the lock file when locking
 * is on, and force-kills an external process with the Windows taskkill command. With locking on,
 * the check runs before the hook is registered.
 */
package com.ixlevia.dss.common.server.form;

import java.io.File;
import java.io.IOException;

public class PLCShutDownHook 
{
	 
	 public static final String startFile = "start.txt";
	 
	 public boolean isLock ;
	 public PLCShutDownHook()
	 {
		 // Registers the hook while isLock is still false, so this instance deletes no lock file
		 // unless the public field is set true later.
		 this.doShutDownHook();
		 this.isLock = false;
	 }
	 
     public PLCShutDownHook(boolean isLock)
     {	
    	 this.isLock = isLock;
    	 if(this.isLock)
    	 {
    		 // Checked before doShutDownHook: if another copy holds the file, System.exit runs
    		 // while no hook of this instance exists, so that copy's lock file is not deleted.
    		 checkStart();
    	 }
    	 this.doShutDownHook();
     }
         
     //检测程序是否运行，是否允许再次运行
     public void checkStart()
     {     
         try
         {
           File file = new File(startFile);//使用相对路径
           if
           (file!=null)
           {
             if
             (file.exists())//表明程序已经运行，不能再次运行
             {  
               System.out.println("程序已运行！不能再次运行！");    
               com.ricosoft.common.logger.Logger.info("........程序已运行！不能再次运行！........");
               Thread.sleep(3000);
               System.exit(0);
             }
             else//程序是第一次运行，创建运行文件
             {
               file.createNewFile();
               System.out.println("程序开始运行！创建运行文件！");
               com.ricosoft.common.logger.Logger.info("........程序开始运行！创建运行文件！........");
             }
           }        
         }
         catch(Exception er)
         { 
        	 com.ricosoft.common.logger.Logger.error("检测文件存在与否出错：" + er.getMessage());
         }
     }        
     
     public void doShutDownHook()
     {
        Runtime run = Runtime.getRuntime();
        // The hook runs on every JVM shutdown, normal exit included, and reads isLock at that
        // moment.
        run.addShutdownHook(new Thread()
         {
            @Override
			public void run() 
            {
               System.out.println("系统异常退出！");    
               com.ricosoft.common.logger.Logger.error("........PLC设备调度线程异常退出!........");
               try
               {	
                   if(isLock)
                   {
                	   deleteFile();
                   }
                   String command="taskkill /f /im ServerMain.exe"; 
                   // exec throws IOException when the command cannot be started; it is caught and
                   // logged, so shutdown continues.
                   Runtime.getRuntime().exec(command); 
                   com.ricosoft.common.logger.Logger.info("........PLC设备调度关闭kepserver的ServerMain.exe!........");
               }
               catch(IOException e)
               {
            	   e.printStackTrace();
            	   com.ricosoft.common.logger.Logger.error("........PLC设备调度关闭kepserver的ServerMain.exe异常,可能该进程已关闭了!........" + e.getMessage());
               }
            }
         });
     }
     
     
     /**
      * 程序退出后，需要删除运行文件
      *
      */
     public void deleteFile()
     {
     	try
         {
           File file = new File(startFile);//相对路径
           
           if(file!=null) {
           if(file.exists()) {
          	  file.delete();
          	  System.out.println("程序关闭！删除运行文件！");
          	  com.ricosoft.common.logger.Logger.info("........程序关闭！删除运行文件！........");
           	 }
           }        
         }
         catch(Exception er)
         {
          com.ricosoft.common.logger.Logger.error("删除文件存在与否出错：" + er.getMessage());
         }
     }
}
