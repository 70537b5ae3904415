/*
 * Lets Android's camera2 framework drive a managed camera-state listener. Android calls onOpened,
 * onDisconnected or onError, and each forwards its arguments unchanged to a native method. The
 * static block binds those native methods to managed handlers when the class loads. The
 * constructor attaches the managed peer, and refList keeps Java objects referenced by that peer
 * reachable.
 */
package cyroren;

public class AndroidCameraManager_CameraStateListener
	extends android.hardware.camera2.CameraDevice.StateCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry gives the native name, JNI signature and managed handler getter, split by
		// colons and ended by a newline; the trailing empty string just closes the concatenation.
		__md_methods = 
			"n_onOpened:(Landroid/hardware/camera2/CameraDevice;)V:GetOnOpened_Landroid_hardware_camera2_CameraDevice_Handler\n" +
			"n_onDisconnected:(Landroid/hardware/camera2/CameraDevice;)V:GetOnDisconnected_Landroid_hardware_camera2_CameraDevice_Handler\n" +
			"n_onError:(Landroid/hardware/camera2/CameraDevice;I)V:GetOnError_Landroid_hardware_camera2_CameraDevice_IHandler\n" +
			"";
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Emgu.CV.Platform.Maui.UI.AndroidCameraManager+CameraStateListener, Emgu.CV.Platform.Maui.UI", AndroidCameraManager_CameraStateListener.class, __md_methods);
	}


	public AndroidCameraManager_CameraStateListener ()
	{
		super ();
		// Subclasses create their own managed peer
		if (getClass () == AndroidCameraManager_CameraStateListener.class) {
			mono.android.TypeManager.Activate ("Emgu.CV.Platform.Maui.UI.AndroidCameraManager+CameraStateListener, Emgu.CV.Platform.Maui.UI", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onOpened (android.hardware.camera2.CameraDevice device)
	{
		n_onOpened (device);
	}

	private native void n_onOpened (android.hardware.camera2.CameraDevice device);


	@Override
	public void onDisconnected (android.hardware.camera2.CameraDevice device)
	{
		n_onDisconnected (device);
	}

	private native void n_onDisconnected (android.hardware.camera2.CameraDevice device);


	@Override
	public void onError (android.hardware.camera2.CameraDevice device, int error)
	{
		// The error code from camera2 is passed through as is, with no mapping on this side.
		n_onError (device, error);
	}

	private native void n_onError (android.hardware.camera2.CameraDevice device, int error);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
