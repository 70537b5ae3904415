/*
 * Supplies the application object, which only passes itself to MonoPackageManager on construction;
 * its method table is empty, it registers nothing and activates no managed peer, and refList holds
 * references on the peer's behalf.
 */
package norrolia;

import mono.MonoPackageManager;

public class MainApplication
	extends crc6488302ad6e9e4df1a.MauiApplication
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
	}


	public MainApplication ()
	{
		// Hands the application context to the Mono runtime before anything managed runs
		MonoPackageManager.setContext (this);
	}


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

	private java.util.ArrayList refList;
}
