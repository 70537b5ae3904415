// Stand-in for the Mono runtime's package manager, which no registry serves: it keeps the
// application context for the runtime.
package mono;

public class MonoPackageManager
{
	public static android.content.Context context;

	public static void setContext (android.content.Context context)
	{
		MonoPackageManager.context = context;
	}
}
