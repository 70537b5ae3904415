// Stand-in for the Mono runtime's interface of Java peers, which no registry serves.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
