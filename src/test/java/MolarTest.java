import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the Molar Calculator window as a user does: types into its fields, picks units and
 * presses its buttons, then reads the fields back.
 */
public class MolarTest {
	// field order in the window
	private static final int MW = 0, WEIGHT = 1, VOLUME = 2, MOLAR = 3, PERCENT = 4;

	private Molar frame;
	private List<JTextField> fields = new ArrayList<JTextField>();
	private List<JComboBox> units = new ArrayList<JComboBox>();

	@Before
	public void setUp() {
		frame = Molar.getMolar();
		for (Component c : frame.getContentPane().getComponents()) {
			if (c instanceof JTextField)
				fields.add((JTextField) c);
			else if (c instanceof JComboBox)
				units.add((JComboBox) c);
		}
		press("Clear");
	}

	// types the values into the fields in window order; " " is a blank field
	private void type(String... values) {
		for (int i = 0; i < values.length; i++)
			fields.get(i).setText(values[i]);
	}

	private void press(String name) {
		for (Component c : frame.getContentPane().getComponents()) {
			if (c instanceof JButton && ((JButton) c).getText().equals(name)) {
				((JButton) c).doClick();
				return;
			}
		}
		fail("no button " + name);
	}

	private String read(int field) {
		return fields.get(field).getText();
	}

	// calls execute() on the event thread, as the host's button does, and waits until the
	// window system has settled the frame's size
	private void execute(final PlugInI plugIn) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				plugIn.execute();
			}
		});
		new Robot().waitForIdle();
	}

	@Test
	public void mainShowsTheWindow() {
		Molar.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f != frame && f.isVisible() && f.getTitle().equals("Molar Calculator")) {
				f.dispose();
				return;
			}
		}
		fail("main showed no Molar Calculator window");
	}

	@Test
	public void calculateMolecularWeight() {
		type(" ", "5", "0.5", "0.1");
		press("Calculate Molecular Weight");
		assertEquals("100.0", read(MW));
		assertEquals("1.0", read(PERCENT));

		units.get(MW).setSelectedIndex(1);
		press("Calculate Molecular Weight");
		assertEquals("0.1", read(MW));

		// a blank volume leaves the molecular weight as it was
		type("7", "5", " ");
		press("Calculate Molecular Weight");
		assertEquals("7", read(MW));
	}

	@Test
	public void calculateWeight() {
		type("100", " ", "0.5", "0.1");
		press("Calculate Weight");
		assertEquals("5.0", read(WEIGHT));
		assertEquals("1.0", read(PERCENT));
		units.get(WEIGHT).setSelectedIndex(2);
		press("Calculate Weight");
		assertEquals("5000.0", read(WEIGHT));

		// from % concentration when molar concentration is blank
		press("Clear");
		type("100", " ", "0.5", " ", "2");
		press("Calculate Weight");
		assertEquals("10.0", read(WEIGHT));
		assertEquals("0.2", read(MOLAR));

		// too little entered: weight is blanked
		press("Clear");
		type("100", "3");
		press("Calculate Weight");
		assertEquals(" ", read(WEIGHT));
	}

	@Test
	public void calculateVolume() {
		type("100", "5", " ", "0.1");
		press("Calculate Volume");
		assertEquals("0.5", read(VOLUME));
		assertEquals("1.0", read(PERCENT));
		units.get(VOLUME).setSelectedIndex(1);
		press("Calculate Volume");
		assertEquals("500.0", read(VOLUME));

		press("Clear");
		type("100", "10", " ", " ", "2");
		press("Calculate Volume");
		assertEquals("0.5", read(VOLUME));
		assertEquals("0.2", read(MOLAR));

		press("Clear");
		type(" ", "10", "3");
		press("Calculate Volume");
		assertEquals(" ", read(VOLUME));
	}

	@Test
	public void calculateMolarConcentration() {
		type("100", "5", "0.5");
		press("Calculate Molar Concentration");
		assertEquals("0.1", read(MOLAR));
		assertEquals("1.0", read(PERCENT));
		units.get(MOLAR).setSelectedIndex(1);
		press("Calculate Molar Concentration");
		assertEquals("100.0", read(MOLAR));

		// a blank volume is calculated first
		press("Clear");
		type("100", "10", " ", " ", "2");
		press("Calculate Molar Concentration");
		assertEquals("0.5", read(VOLUME));
		assertEquals("0.2", read(MOLAR));
	}

	@Test
	public void calculatePercentConcentration() {
		type(" ", "5", "0.5");
		press("Calculate % Concentration");
		assertEquals("1.0", read(PERCENT));

		// a blank weight is calculated first
		press("Clear");
		type("100", " ", "0.5", "0.1");
		press("Calculate % Concentration");
		assertEquals("5.0", read(WEIGHT));
		assertEquals("1.0", read(PERCENT));
	}

	@Test
	public void clearBlanksFieldsAndResetsUnits() {
		type("1", "2", "3", "4", "5");
		for (JComboBox unit : units)
			unit.setSelectedIndex(unit.getItemCount() - 1);
		press("Clear");
		for (int i = MW; i <= PERCENT; i++)
			assertEquals(" ", read(i));
		String[] defaults = { "Dalton", "gram", "litre", "Molar" };
		for (int i = 0; i < defaults.length; i++)
			assertEquals(defaults[i], units.get(i).getSelectedItem());
	}

	@Test
	public void plugInShowsTheSameWindowAgain() throws Exception {
		// created by name through the host's interface, as the host does
		PlugInI plugIn = (PlugInI) Class.forName("PlugInMolar").getDeclaredConstructor()
				.newInstance();
		execute(plugIn);
		assertTrue(frame.isVisible());
		assertEquals(frame.getPreferredSize(), frame.getSize());

		type("100");
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());

		execute(plugIn);
		assertTrue(frame.isVisible());
		assertEquals("100", read(MW));
	}
}
