// Stand-in for the framework's base application peer, which no registry serves.
package crc6488302ad6e9e4df1a;

public class MauiApplication
	extends android.app.Application
{
}
