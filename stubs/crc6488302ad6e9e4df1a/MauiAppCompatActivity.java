// Stand-in for the framework's base activity peer, which no registry serves. As AppCompatActivity
// does, a layout id given to the constructor becomes the content view in onCreate.
package crc6488302ad6e9e4df1a;

public class MauiAppCompatActivity
	extends android.app.Activity
{
	private int contentLayoutId;

	public MauiAppCompatActivity ()
	{
	}

	public MauiAppCompatActivity (int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	@Override
	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
