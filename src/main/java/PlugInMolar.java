/**
 * Plug-in hook that shows the shared calculator frame, then packs it.
 */
public class PlugInMolar implements PlugInI {

	public PlugInMolar() {
	}

	public void execute() {
		Molar frame = Molar.getMolar();
		frame.show();
		frame.pack();
	}
}
