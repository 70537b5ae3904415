/*
 * Runs the app's main activity with its behaviour in managed code. It overrides four Android
 * callbacks (creation, permission results, activity results and touch dispatch), and each forwards
 * its arguments unchanged to a native method that the static block binds to a managed handler. Two
 * constructors mirror the base class, and each activates the managed peer only when the object is
 * exactly this class.
 */
package dradero;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Ecolab.Industrial.Mobile.Edata.Edata.Droid.MainActivity, Edata", MainActivity.class, __md_methods);
	}


	public MainActivity ()
	{
		super ();
		// Subclasses create their own managed peer
		if (getClass () == MainActivity.class) {
			mono.android.TypeManager.Activate ("Ecolab.Industrial.Mobile.Edata.Edata.Droid.MainActivity, Edata", "", this, new java.lang.Object[] {  });
		}
	}

	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class) {
			// The int is boxed into the argument array and described as System.Int32, so the
			// managed constructor taking one int is chosen.
			mono.android.TypeManager.Activate ("Ecolab.Industrial.Mobile.Edata.Edata.Droid.MainActivity, Edata", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		// Android passes permissions and grantResults as parallel arrays, with index i of one
		// matching index i of the other; both go through untouched.
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);


	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	@Override
	public boolean dispatchTouchEvent (android.view.MotionEvent event)
	{
		// Whatever the managed handler returns goes back to Android, where true marks the event as
		// consumed.
		return n_dispatchTouchEvent (event);
	}

	private native boolean n_dispatchTouchEvent (android.view.MotionEvent event);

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
