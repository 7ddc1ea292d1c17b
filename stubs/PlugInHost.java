import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Stand-in for the host program that loads this plug-in. It creates the plug-in class by name
 * (first argument, default PlugInMolar) and shows one button that calls execute() on each click.
 */
public class PlugInHost {

	public static void main(String args[]) throws Exception {
		String name = args.length > 0 ? args[0] : "PlugInMolar";
		final PlugInI plugIn = (PlugInI) Class.forName(name)
				.getDeclaredConstructor().newInstance();

		JButton run = new JButton(name);
		run.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				plugIn.execute();
			}
		});

		JFrame host = new JFrame("Plug-in Host");
		host.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		host.getContentPane().add(run);
		host.pack();
		host.setVisible(true);
	}
}
