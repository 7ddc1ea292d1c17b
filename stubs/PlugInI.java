/**
 * Stand-in for the host program's plug-in interface. The host can't be had, so this holds only
 * the member that the plug-in uses.
 */
public interface PlugInI {
	public void execute();
}
