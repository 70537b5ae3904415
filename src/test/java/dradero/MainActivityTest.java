/*
 * Tests the application and MainActivity peers under Robolectric, checking both the monodroid log
 * and the effect of each base implementation, and supplies the log helper PeersTest imports.
 * Activities are started through a launcher intent or ActivityController, or their callbacks are
 * called directly.
 */
package dradero;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import java.util.stream.Collectors;
import mono.MonoPackageManager;
import norrolia.MainApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	// What the runtime stand-in logged: the activations and the handlers' calls
	public static String log ()
	{
		// Messages come in logging order joined by newlines, so a check can anchor on a line's
		// start or, with "\n", its end; no messages give the empty string.
		return ShadowLog.getLogsForTag ("monodroid").stream ().map (item -> item.msg).collect (Collectors.joining ("\n"));
	}

	@Test
	public void appStartsAndHandsItsContextToTheRuntime ()
	{
		assertTrue (RuntimeEnvironment.getApplication () instanceof MainApplication);
		// assertSame asks for the very application instance Robolectric created, not an equal one.
		assertSame (RuntimeEnvironment.getApplication (), MonoPackageManager.context);
	}

	@Test
	public void launcherStartsMainActivityThroughItsHandler ()
	{
		Intent launch = new Intent (Intent.ACTION_MAIN).addCategory (Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity (MainActivity.class, launch).setup ().get ();
		assertTrue (log ().startsWith ("Activate "));
		// An activation with an empty type list and no arguments that is not the last line logged.
		assertTrue (log ().contains (" () []\n"));
		assertTrue (log ().contains (" GetOnCreate_Landroid_os_Bundle_Handler [null]"));
		// Reaching resumed shows the handler ran the base onCreate, which Activity requires before
		// its lifecycle goes on.
		assertTrue (activity.isResumed ());
	}

	@Test
	public void layoutIdActivatesAndBecomesTheContentView ()
	{
		// Built by hand and given to ActivityController so that the int constructor is the one
		// used.
		MainActivity activity = ActivityController.of (new MainActivity (android.R.layout.simple_list_item_1)).setup ().get ();
		assertTrue (log ().contains ("(System.Int32, System.Private.CoreLib) [" + android.R.layout.simple_list_item_1 + "]"));
		// text1 is the view inside simple_list_item_1, so finding it shows the layout became the
		// content view.
		assertNotNull (activity.findViewById (android.R.id.text1));
	}

	@Test
	public void callbacksReachTheirHandlersUnchanged ()
	{
		MainActivity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		activity.onRequestPermissionsResult (3, new String[] { "android.permission.CAMERA" }, new int[] { PackageManager.PERMISSION_DENIED });
		Intent data = new Intent ("picked");
		activity.onActivityResult (7, Activity.RESULT_OK, data);
		// Touching outside a window that closes on it is consumed by the base dispatchTouchEvent
		activity.setFinishOnTouchOutside (true);
		MotionEvent touch = MotionEvent.obtain (0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
		assertTrue (activity.dispatchTouchEvent (touch));
		// deepToString prints the nested arrays, so PERMISSION_DENIED, which is -1, appears as
		// [-1] inside the outer list.
		assertTrue (log ().contains (" GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler [3, [android.permission.CAMERA], [" + PackageManager.PERMISSION_DENIED + "]]"));
		assertTrue (log ().contains (" GetOnActivityResult_IILandroid_content_Intent_Handler [7, " + Activity.RESULT_OK + ", " + data + "]"));
		assertTrue (log ().contains (" GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler [" + touch + "]"));
	}
}
