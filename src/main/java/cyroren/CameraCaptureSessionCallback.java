/*
 * Forwards camera2 capture-session configuration results to managed code: onConfigured and
 * onConfigureFailed each pass the session straight to a native method that the static block
 * registers against a managed type. Construction activates the managed peer only for this exact
 * class, and refList holds Java references on that peer's behalf.
 */
package cyroren;

public class CameraCaptureSessionCallback
	extends android.hardware.camera2.CameraCaptureSession.StateCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onConfigured:(Landroid/hardware/camera2/CameraCaptureSession;)V:GetOnConfigured_Landroid_hardware_camera2_CameraCaptureSession_Handler\n" +
			"n_onConfigureFailed:(Landroid/hardware/camera2/CameraCaptureSession;)V:GetOnConfigureFailed_Landroid_hardware_camera2_CameraCaptureSession_Handler\n" +
			"";
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Emgu.CV.Platform.Maui.UI.CameraCaptureSessionCallback, Emgu.CV.Platform.Maui.UI", CameraCaptureSessionCallback.class, __md_methods);
	}


	public CameraCaptureSessionCallback ()
	{
		super ();
		// Subclasses create their own managed peer
		if (getClass () == CameraCaptureSessionCallback.class) {
			// The empty second argument names a parameterless managed constructor, matching the
			// empty argument array.
			mono.android.TypeManager.Activate ("Emgu.CV.Platform.Maui.UI.CameraCaptureSessionCallback, Emgu.CV.Platform.Maui.UI", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onConfigured (android.hardware.camera2.CameraCaptureSession session)
	{
		n_onConfigured (session);
	}

	private native void n_onConfigured (android.hardware.camera2.CameraCaptureSession session);


	@Override
	public void onConfigureFailed (android.hardware.camera2.CameraCaptureSession session)
	{
		n_onConfigureFailed (session);
	}

	private native void n_onConfigureFailed (android.hardware.camera2.CameraCaptureSession session);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first reference, so an instance that never receives
		// one allocates nothing.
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
