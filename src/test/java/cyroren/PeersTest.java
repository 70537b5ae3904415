/*
 * Robolectric tests that drive the peer classes through Android entry points or direct calls, then
 * search the monodroid log joined by MainActivityTest.log for the line each step should write. A
 * handler line holds the managed type, the handler name and the arguments in Arrays.deepToString
 * form, so each assertion builds that text from the same objects. Camera callbacks are posted to
 * the main looper and run only once it is idled. The last test reads each peer's private refList
 * by reflection.
 */
package cyroren;

import static dradero.MainActivityTest.log;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Context;
import android.content.SyncResult;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import dordatix.SyncAdapter;
import dradero.MainActivity;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import mono.android.IGCUserPeer;
import norrolia.MainApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	final Context app = RuntimeEnvironment.getApplication ();
	// Camera and session callbacks are posted here, so they run only when a test idles the main
	// looper, after the call that triggered them has returned.
	final Handler main = new Handler (Looper.getMainLooper ());

	// Opens a camera added to Robolectric's camera service, and returns the device it opened
	CameraDevice openCamera (CameraDevice.StateCallback listener) throws Exception
	{
		CameraManager cameras = app.getSystemService (CameraManager.class);
		shadowOf (cameras).addCamera ("0", ShadowCameraCharacteristics.newCameraCharacteristics ());
		cameras.openCamera ("0", listener, main);
		// Runs the posted onOpened, so the listener has seen the device before this method
		// returns.
		shadowOf (Looper.getMainLooper ()).idle ();
		// The shadow keeps the last opened device in this private static field, read here by
		// reflection.
		return ReflectionHelpers.getStaticField (ShadowCameraManager.class, "lastDevice");
	}

	@Test
	public void syncAdapterActivatesAndSyncsThroughItsHandler ()
	{
		new SyncAdapter (app, true);
		SyncAdapter adapter = new SyncAdapter (app, true, false);
		// Each substring ends the type list with ") [" and the arguments, so the two-argument
		// check cannot match the three-argument line, where that Boolean is followed by ":"
		// instead.
		assertTrue (log ().contains ("Mono.Android:System.Boolean, System.Private.CoreLib) [" + app + ", true]"));
		assertTrue (log ().contains ("Mono.Android:System.Boolean, System.Private.CoreLib:System.Boolean, System.Private.CoreLib) [" + app + ", true, false]"));
		Account account = new Account ("user", "com.example");
		Bundle extras = new Bundle ();
		SyncResult result = new SyncResult ();
		adapter.onPerformSync (account, extras, "com.example.data", null, result);
		assertTrue (log ().contains ("_Landroid_content_SyncResult_Handler [" + account + ", " + extras + ", com.example.data, null, " + result + "]"));
	}

	@Test
	public void cameraStateReachesItsHandlers () throws Exception
	{
		AndroidCameraManager_CameraStateListener listener = new AndroidCameraManager_CameraStateListener ();
		CameraDevice device = openCamera (listener);
		assertTrue (log ().contains (" GetOnOpened_Landroid_hardware_camera2_CameraDevice_Handler [" + device + "]"));
		// Sends onDisconnected for the opened device through the main handler, so the looper must
		// be idled again before the check.
		shadowOf (app.getSystemService (CameraManager.class)).triggerDisconnect ();
		shadowOf (Looper.getMainLooper ()).idle ();
		assertTrue (log ().contains (" GetOnDisconnected_Landroid_hardware_camera2_CameraDevice_Handler [" + device + "]"));
		listener.onError (device, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
		assertTrue (log ().contains (" GetOnError_Landroid_hardware_camera2_CameraDevice_IHandler [" + device + ", " + CameraDevice.StateCallback.ERROR_CAMERA_DEVICE + "]"));
	}

	@Test
	public void captureSessionReachesItsHandlers () throws Exception
	{
		CameraDevice device = openCamera (new AndroidCameraManager_CameraStateListener ());
		CameraCaptureSessionCallback callback = new CameraCaptureSessionCallback ();
		Surface surface = new Surface (new SurfaceTexture (0));
		device.createCaptureSession (Arrays.asList (surface), callback, main);
		shadowOf (Looper.getMainLooper ()).idle ();
		surface.release ();
		// The test holds no reference to the session, so it matches only the start of the
		// session's toString, its package name.
		assertTrue (log ().contains (" GetOnConfigured_Landroid_hardware_camera2_CameraCaptureSession_Handler [android.hardware.camera2."));
		callback.onConfigureFailed (null);
		assertTrue (log ().contains (" GetOnConfigureFailed_Landroid_hardware_camera2_CameraCaptureSession_Handler [null]"));
	}

	@Test
	public void peersHoldReferencesUntilClearedAndSubclassesActivateNothing () throws Exception
	{
		IGCUserPeer[] peers = { new MainApplication (), new MainActivity (), new SyncAdapter (app, false),
			new AndroidCameraManager_CameraStateListener (), new CameraCaptureSessionCallback () };
		for (IGCUserPeer peer : peers) {
			// Cleared first so the list holds only the object added next, whatever the constructor
			// left in it.
			peer.monodroidClearReferences ();
			Object held = new Object ();
			peer.monodroidAddReference (held);
			// getDeclaredField looks only at the peer's own class, so each peer must declare
			// refList itself.
			Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			assertEquals (Arrays.asList (held), refList.get (peer));
			peer.monodroidClearReferences ();
			// After clearing, the field must still hold a list equal to the empty list, not null.
			assertEquals (Collections.emptyList (), refList.get (peer));
		}
		// Drops the activations the constructors above logged, so the check below sees only the
		// anonymous subclasses.
		ShadowLog.clear ();
		new MainActivity () {};
		new SyncAdapter (app, false) {};
		new AndroidCameraManager_CameraStateListener () {};
		new CameraCaptureSessionCallback () {};
		// No messages join into the empty string, so this holds only if none of these four
		// constructors logged anything.
		assertEquals ("", log ());
	}
}
