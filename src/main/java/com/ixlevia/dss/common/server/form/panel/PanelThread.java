/*
 * Runs a polling loop on its own thread. Every iSleepTime milliseconds it looks up two keys in
 * hsPanel and passes each non-null value, cast to HashMap, to the abstract viewPanel. setPanel and
 * setHashMapPanel choose which entries are polled, and clearing bStopFlag ends the loop at the
 * next check.
 */
package com.ixlevia.dss.common.server.form.panel;

import java.util.HashMap;

import javax.swing.ImageIcon;

public abstract class PanelThread extends Thread{
	/**
	 * The pause between polling rounds, in milliseconds (5000 is 5 seconds).
	 */
	public int iSleepTime = 5000;

	public boolean bStopFlag = true;

	public String strLBtid = "DDJ1";

	public String strRBtid = "DDJ2";

	public HashMap hsPanel = new HashMap();

	protected String m_opcIp;

	protected String m_opcId;

	protected String m_opcHandle;

	public final ImageIcon redimageIcon = new ImageIcon(new ImageIcon(
			"images\\红22.gif").getImage().getScaledInstance(30, 30,
			java.awt.Image.SCALE_DEFAULT));

	public final ImageIcon greenimageIcon = new ImageIcon(new ImageIcon(
			"images\\绿23.gif").getImage().getScaledInstance(30, 30,
			java.awt.Image.SCALE_DEFAULT));

	public PanelThread() {
		super();
	}

	public void setPanel(String strLName, String strRName) {
		strLBtid = strLName;
		strRBtid = strRName;
	}

	public void setHashMapPanel(HashMap panel) {
		hsPanel = panel;
	}

	/**
	 * An exception from one round is printed and does not stop the loop. The sleep sits in
	 * finally, so a failed round still waits the full interval before the next one.
	 */
	public void run(){
		while(bStopFlag){
			try {
				if (hsPanel.get(strLBtid) != null) {
					viewPanel((HashMap) hsPanel.get(strLBtid));
				}
				if (hsPanel.get(strRBtid) != null) {
					viewPanel((HashMap) hsPanel.get(strRBtid));
				}
				
			} catch (Exception er) {
				er.printStackTrace();
				
			}finally {
				try {
					sleep(iSleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}		
	}		
	
	public abstract void viewPanel(HashMap hsPanel);
}
