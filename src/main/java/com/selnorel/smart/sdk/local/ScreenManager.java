/*
 * Keeps a process-wide record of activities. Activities are pushed onto and removed from a lazily
 * created static stack, and a current activity is stored separately, with no link to the stack.
 * The stack's top is the most recently pushed entry still present. The two popAllActivity methods
 * either finish every stacked activity or all but one class, taking each off the stack before
 * finishing it.
 */
package com.selnorel.smart.sdk.local;

import android.app.Activity;

import com.selnorel.smart.sdk.util.Debug;

import java.util.Stack;

public class ScreenManager {
	
	// activity 栈
	private static Stack<Activity> activityStack;  
	private static ScreenManager instance;  
	private static Activity mCurrentActivity;
	private ScreenManager() {}  
	  
	  
	/** 
	 *  单例模式  
	 */  
	public static ScreenManager getScreenManager() {    
	  // Created on first call; all state is static, so every instance would share it anyway.
	  if (instance==null) {    
	      instance = new ScreenManager();    
	  }    
	  return instance;    
	}
	
	public void setCurrentActivity(Activity activity){
		mCurrentActivity = activity;
	}
	
	public Activity getCurrentActivity() {    
        return mCurrentActivity;    
    } 
	  
	  
	// 从栈中移除指定Activity（不结束它）
	public void popActivity(Activity activity) {
	  if (activity != null && activityStack != null) {    
		  // Stack.remove drops only the first equal entry, so an activity pushed twice remains
		  // once.
		  activityStack.remove(activity);    
		  Debug.d("pop-stack:" + activityStack.size());
	  }    
	}   
	
	/*
	 * 查看栈顶Activity元素
	*/    
	public Activity currentActivity() {    
	  
	  Activity activity=null;    
	  if(activityStack==null || activityStack.size()==0){    
	      return activity;    
	  }    
	  // lastElement is the latest push still present, which is the stack's top.
	  activity = activityStack.lastElement();
	  return activity;    
	}

	// 添加Activity到堆栈  
	public void pushActivity(Activity activity) {
		if (activityStack == null) {    
		  	activityStack = new Stack<Activity>();    
		}
		activityStack.add(activity);
		Debug.d("push-stack:" + activityStack.size());
	}  
	  
	// 退出栈中所有Activity  
	public void popAllActivity() {  
	  // Each pass takes the top, removes it, then finishes it; the loop ends when currentActivity
	  // returns null, whether the stack is empty or null.
	  while(true){
		  Activity activity = currentActivity();
		  Debug.d("popAll");
		  if(activity==null)
		      break;
		  popActivity(activity);
		  activity.finish();
	  }       
	}
	// 退出除了cls类以外的Activity（从栈顶向下遍历）
	public void popAllActivity(Class cls) {  
	  // Walks from top to bottom by index; removing the entry at i shifts only entries above it,
	  // which were already visited, so none is skipped. For example, stack [A, B, C] with cls of
	  // B: C is removed at i=2, B is kept at i=1, and A is removed at i=0. A null stack gives size
	  // 0, so the loop does not run.
	  for (int i = getActivityStackSize() - 1; i >= 0; i--) {
		  Activity activity = activityStack.get(i);
		  Debug.d("popAll");
	      if(activity==null)
	          break;
	      // Exact class comparison, so subclasses of cls are finished as well.
	      if(!activity.getClass().equals(cls)){
			  popActivity(activity);
			  activity.finish();
	      }
	  }      
	}
	public int getActivityStackSize()
	{
		if(activityStack!=null)
		{
			return activityStack.size(); 
		}
		return 0;
	}
}
