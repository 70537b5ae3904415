/*
 * Connects Android's sync framework to a managed sync adapter. AbstractThreadedSyncAdapter calls
 * onPerformSync on its own worker thread, and this class hands all five arguments to a native
 * method bound by the static block; the managed side does the sync work and reports through
 * syncResult. Either constructor calls the matching Android constructor first and then activates
 * the managed peer with the same arguments.
 */
package dordatix;

public class SyncAdapter
	extends android.content.AbstractThreadedSyncAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPerformSync:(Landroid/accounts/Account;Landroid/os/Bundle;Ljava/lang/String;Landroid/content/ContentProviderClient;Landroid/content/SyncResult;)V:GetOnPerformSync_Landroid_accounts_Account_Landroid_os_Bundle_Ljava_lang_String_Landroid_content_ContentProviderClient_Landroid_content_SyncResult_Handler\n" +
			"";
		// Binds the native methods to their managed handlers
		mono.android.Runtime.register ("Ecolab.Industrial.Edata.Edata.Platforms.Droid.AutoSync.SyncAdapter, Edata", SyncAdapter.class, __md_methods);
	}


	public SyncAdapter (android.content.Context context, boolean autoInitialize, boolean allowParallelSyncs)
	{
		super (context, autoInitialize, allowParallelSyncs);
		// Subclasses create their own managed peer
		if (getClass () == SyncAdapter.class) {
			// The signature string lists managed parameter types joined by colons, in the same
			// order as the argument array: Context, Boolean, Boolean for context, autoInitialize
			// and allowParallelSyncs.
			mono.android.TypeManager.Activate ("Ecolab.Industrial.Edata.Edata.Platforms.Droid.AutoSync.SyncAdapter, Edata", "Android.Content.Context, Mono.Android:System.Boolean, System.Private.CoreLib:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { context, autoInitialize, allowParallelSyncs });
		}
	}

	public SyncAdapter (android.content.Context context, boolean autoInitialize)
	{
		// The two-argument Android constructor takes no allowParallelSyncs, so the managed
		// constructor activated below has two parameters as well, described by a two-entry
		// signature string.
		super (context, autoInitialize);
		if (getClass () == SyncAdapter.class) {
			mono.android.TypeManager.Activate ("Ecolab.Industrial.Edata.Edata.Platforms.Droid.AutoSync.SyncAdapter, Edata", "Android.Content.Context, Mono.Android:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { context, autoInitialize });
		}
	}


	@Override
	public void onPerformSync (android.accounts.Account account, android.os.Bundle extras, java.lang.String authority, android.content.ContentProviderClient provider, android.content.SyncResult syncResult)
	{
		n_onPerformSync (account, extras, authority, provider, syncResult);
	}

	private native void n_onPerformSync (android.accounts.Account account, android.os.Bundle extras, java.lang.String authority, android.content.ContentProviderClient provider, android.content.SyncResult syncResult);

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
