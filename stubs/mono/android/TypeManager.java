// Stand-in for the Mono runtime's type manager, which no registry serves. There is no managed
// side: it checks the type list against the arguments and logs the activation.
package mono.android;

public class TypeManager
{
	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		int types = sig.isEmpty () ? 0 : sig.split (":", -1).length;
		if (types != parameterList.length)
			throw new IllegalArgumentException ("type list '" + sig + "' names " + types + " types for " + parameterList.length + " arguments");
		// Only logs, where the Mono runtime's Activate builds the managed instance.
		android.util.Log.i ("monodroid", "Activate " + typeName + " (" + sig + ") " + java.util.Arrays.deepToString (parameterList));
	}
}
