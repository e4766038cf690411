/*
 * Dumps the device's running tasks to standard output for debugging. printListOfTasksToLogCat asks
 * the ActivityManager system service for the task list, prints a timestamped header, then prints
 * one line per task built by runningTaskInfoToString; nothing is kept between calls.
 */
package lazyloading;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivitiesUtils {

    public static void printListOfTasksToLogCat(Context context, String tag) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE as the limit asks for every task the system is willing to report
        // instead of capping the list.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(Integer.MAX_VALUE);

        // Lines go through System.out, which Android routes to logcat; the shared "onResumedebug"
        // prefix lets the header and task lines be filtered together.
        System.out.println("onResumedebug List of tasks at " + System.currentTimeMillis() + " ms since Epoch:");
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            System.out.println("onResumedebug runningTaskInfoToString " + runningTaskInfoToString(runningTaskInfo));
        }
    }

    /**
     * Builds one bracketed line with seven RunningTaskInfo fields in a fixed order; a null field
     * such as thumbnail or description appears as the text "null", since
     * StringBuilder.append(Object) writes that for null.
     */
    private static String runningTaskInfoToString(ActivityManager.RunningTaskInfo runningTaskInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RunningTaskInfoExt [");
        stringBuilder.append("id=").append(runningTaskInfo.id).append(", ");
        stringBuilder.append("baseActivity=").append(runningTaskInfo.baseActivity).append(", ");
        stringBuilder.append("topActivity=").append(runningTaskInfo.topActivity).append(", ");
        stringBuilder.append("thumbnail=").append(runningTaskInfo.thumbnail).append(", ");
        stringBuilder.append("description=").append(runningTaskInfo.description).append(", ");
        stringBuilder.append("numActivities=").append(runningTaskInfo.numActivities).append(", ");
        stringBuilder.append("numRunning=").append(runningTaskInfo.numRunning).append("]");

        return stringBuilder.toString();
    }
}
