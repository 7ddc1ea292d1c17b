/*
 * Swing window that derives molecular weight, compound weight, solution volume, molar
 * concentration or percent concentration from whichever of the others the user types. Each
 * calculate button first runs getInputs, which parses all five text fields into Daltons, grams,
 * litres and Molar through the unit selector factors, and marks blank fields as -1. Results are
 * divided by the selected unit factor, rounded to six decimals and written back. calMolarC and
 * calPercentC fall back to calVolumn or calWeight when an input is blank, and calMolarC ends by
 * running calPercentC, which rereads the fields just written.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Molecular Weight, Weight of Compound, Volume, Molar Concentration,
 * Percent Concentration Calculator
 * 
 * Calculate Molecular Weight of Drug Molecules, Weight of Compound, Solution
 * Volume, Molar Concentration, or Percent Concentration. By entering a certain
 * variables, others may be calculated.
 */

public class Molar extends JFrame {
	// variables of Molar Calculator
	private double molecular_weight;
	/**
	 * Like molecular_weight above, these hold the last parsed values in base units, with percent
	 * kept as typed; -1.0 marks a blank field, so the cal methods treat any negative value as not
	 * entered.
	 */
	private double weight;
	private double volumn;
	private double molar_concentration;
	private double percent_concentration;

	// input and output text fields
	private JTextField jtf1, jtf2, jtf3, jtf4, jtf5;

	// selections
	private String[] mw_content = { "Dalton", "kilo Dalton" };
	/**
	 * Multipliers into Daltons, matched by position to mw_content through the selector's index, so
	 * each value array must keep the order and length of its content array.
	 */
	private double[] mw_value = { 1.0, 1000.0 };

	private String[] w_content = { "kilogram", "gram", "milligram", "microgram" };
	/**
	 * Factors into grams, so 250 milligram parses as 250 * 0.001 = 0.25 g; gram at index 1 is the
	 * default chosen by clear.
	 */
	private double[] w_value = { 1000, 1, 0.001, 0.000001 };

	private String[] v_content = { "litre", "millilitre", "microlitre" };
	private double[] v_value = { 1.0, 0.001, 0.000001 };

	private String[] m_content = { "Molar", "milli Molar", "micro Molar" };
	private double[] m_value = { 1.0, 0.001, 0.000001 };

	/**
	 * The selected index picks the matching factor both when parsing and when scaling results for
	 * display; percent has no selector.
	 */
	private JComboBox mw, w, v, m;

	/* Singleton pattern */
	private static Molar _instance = null;

	/**
	 * Builds the frame on first call and returns that same frame afterwards, even after closing
	 * has disposed it.
	 */
	public static Molar getMolar() {
		if (_instance == null) {
			_instance = new Molar();
		}
		return _instance;
	}

	private Molar() {
		// frame elements
		JLabel label1, label2, label3, label4, label5;
		JButton calM, calW, calV, calC, calP, clear;
		GridBagConstraints c;

		// window system information
		Toolkit wSystem = Toolkit.getDefaultToolkit();

		// screen size
		Dimension screenSize = wSystem.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;

		// set frame size and default location
		setSize(screenWidth * 2 / 3 + 120, screenHeight / 3);
		// A 1920x1080 screen gives a 1400x360 frame placed at (300, 216).
		setLocation(screenWidth / 6 - 20, screenHeight / 5);

		// set image for frame icon and title
		Image img = wSystem.getImage("icon.gif");
		setIconImage(img);
		setTitle("Molar Calculator");

		// closing the frame
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing disposes only this window and does not exit the program.
				dispose();
			}
		});

		// labels for input and output
		label1 = new JLabel("Molecular Weight");
		label2 = new JLabel("Weight");
		label3 = new JLabel("Volume");
		label4 = new JLabel("Molar Concentration");
		label5 = new JLabel("% Concentration (g/ml)");

		// text fields for input and output
		jtf1 = new JTextField(12);
		jtf2 = new JTextField(12);
		jtf3 = new JTextField(12);
		jtf4 = new JTextField(12);
		jtf5 = new JTextField(12);

		// unit selections
		mw = new JComboBox(mw_content);
		w = new JComboBox(w_content);
		v = new JComboBox(v_content);
		m = new JComboBox(m_content);

		// cal button
		calM = new JButton("Calculate Molecular Weight");
		calM.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				calMolecularWeight();
			}
		});

		calW = new JButton("Calculate Weight");
		calW.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				calWeight();
			}
		});

		calV = new JButton("Calculate Volume");
		calV.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				calVolumn();
			}
		});

		calC = new JButton("Calculate Molar Concentration");
		calC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				calMolarC();
			}
		});

		calP = new JButton("Calculate % Concentration");
		calP.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				calPercentC();
			}
		});

		// clear button
		clear = new JButton("Clear");
		clear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				clear();
			}
		});

		// create interface
		JPanel jp2 = (JPanel) getContentPane();

		// Rows 0 to 4 each hold a label, text field, unit selector and button in columns 0 to 3;
		// the percent row leaves column 2 empty, and Clear sits in row 5. The one constraints
		// object is reused, so each add sets both coordinates.
		jp2.setLayout(new GridBagLayout());

		c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		jp2.add(label1, c);

		c.gridx = 1;
		c.gridy = 0;
		jp2.add(jtf1, c);

		c.gridx = 2;
		c.gridy = 0;
		jp2.add(mw, c);

		c.gridx = 3;
		c.gridy = 0;
		jp2.add(calM, c);

		c.gridx = 0;
		c.gridy = 1;
		jp2.add(label2, c);

		c.gridx = 1;
		c.gridy = 1;
		jp2.add(jtf2, c);

		c.gridx = 2;
		c.gridy = 1;
		jp2.add(w, c);

		c.gridx = 3;
		c.gridy = 1;
		jp2.add(calW, c);

		c.gridx = 0;
		c.gridy = 2;
		jp2.add(label3, c);

		c.gridx = 1;
		c.gridy = 2;
		jp2.add(jtf3, c);

		c.gridx = 2;
		c.gridy = 2;
		jp2.add(v, c);

		c.gridx = 3;
		c.gridy = 2;
		jp2.add(calV, c);

		c.gridx = 0;
		c.gridy = 3;
		jp2.add(label4, c);

		c.gridx = 1;
		c.gridy = 3;
		jp2.add(jtf4, c);

		c.gridx = 2;
		c.gridy = 3;
		jp2.add(m, c);

		c.gridx = 3;
		c.gridy = 3;
		jp2.add(calC, c);

		c.gridx = 0;
		c.gridy = 4;
		jp2.add(label5, c);

		c.gridx = 1;
		c.gridy = 4;
		jp2.add(jtf5, c);

		c.gridx = 3;
		c.gridy = 4;
		jp2.add(calP, c);

		c.gridx = 3;
		c.gridy = 5;
		jp2.add(clear, c);

		// initialize text fields
		clear();
	}

	// clear all text fields
	public void clear() {
		// A single space trims to empty, so getInputs reads each cleared field as -1; the
		// selectors reset to Dalton, gram, litre and Molar.
		jtf1.setText(" ");
		jtf2.setText(" ");
		jtf3.setText(" ");
		jtf4.setText(" ");
		jtf5.setText(" ");
		mw.setSelectedIndex(0);
		w.setSelectedIndex(1);
		v.setSelectedIndex(0);
		m.setSelectedIndex(0);
	}

	public void calMolecularWeight() {
		getInputs();

		// Example: 500 mg, 10 ml and 1 mM give 0.5 / 0.001 / 0.01 = 50000 Da, shown as 50 when
		// kilo Dalton is selected.
		if (weight >= 0.0 && molar_concentration > 0.0 && volumn > 0.0) {
			molecular_weight = weight / molar_concentration / volumn
					/ mw_value[mw.getSelectedIndex()];
			// Rounds to six decimals: 0.1234567 becomes 123456.7, rounds to 123457, and shows
			// 0.123457.
			jtf1.setText(new Double(Math.round(1000000 * molecular_weight)
					/ 1000000.0).toString());

			// Grams per litre over 1000 is g/ml, times 100 gives the percent: 0.5 g in 0.01 L
			// gives 5.
			percent_concentration = weight / volumn / 1000 * 100;
			jtf5.setText(new Double(Math.round(1000000 * percent_concentration)
					/ 1000000.0).toString());
		}
	}

	public void calWeight() {
		getInputs();

		// Grams = Da * mol/L * L, e.g. 50000 * 0.001 * 0.01 = 0.5 g, shown as 500 under milligram.
		if (molecular_weight >= 0 && molar_concentration >= 0.0 && volumn >= 0) {
			weight = molecular_weight * molar_concentration * volumn
					/ w_value[w.getSelectedIndex()];
			jtf2.setText(new Double(Math.round(1000000 * weight) / 1000000.0)
					.toString());

			// The displayed weight is scaled back to grams, so the percent uses 0.5 g whatever
			// unit is shown.
			percent_concentration = weight * w_value[w.getSelectedIndex()]
					/ volumn / 1000 * 100;
			jtf5.setText(new Double(Math.round(1000000 * percent_concentration)
					/ 1000000.0).toString());
		} else if (molar_concentration < 0.0 && volumn >= 0
				&& percent_concentration >= 0) {
			// With concentration blank, percent times 10 is grams per litre: 5 % in 0.01 L gives
			// 0.5 g.
			weight = volumn * percent_concentration * 10
					/ w_value[w.getSelectedIndex()];
			jtf2.setText(new Double(Math.round(1000000 * weight) / 1000000.0)
					.toString());

			if (molecular_weight >= 0) {
				// 0.5 / 50000 / 0.01 = 0.001 M, shown as 1 under milli Molar.
				molar_concentration = weight * w_value[w.getSelectedIndex()]
						/ molecular_weight / volumn
						/ m_value[m.getSelectedIndex()];
				jtf4.setText(new Double(Math.round(1000000 * molar_concentration)
						/ 1000000.0).toString());
			}
		} else if (molecular_weight < 0.0 && volumn >= 0
				&& percent_concentration >= 0) {
			weight = volumn * percent_concentration * 10
					/ w_value[w.getSelectedIndex()];
			jtf2.setText(new Double(Math.round(1000000 * weight) / 1000000.0)
					.toString());
		} else
			jtf2.setText(" ");
	}

	public void calVolumn() {
		getInputs();

		// Litres = grams / Da / Molar: 0.5 / 50000 / 0.001 = 0.01 L, shown as 10 under millilitre.
		if (molecular_weight > 0 && molar_concentration > 0 && weight >= 0) {
			volumn = weight / molecular_weight / molar_concentration
					/ v_value[v.getSelectedIndex()];
			jtf3.setText(new Double(Math.round(1000000 * volumn) / 1000000.0)
					.toString());

			percent_concentration = weight
					/ (volumn * v_value[v.getSelectedIndex()]) / 1000 * 100;
			jtf5.setText(new Double(Math.round(1000000 * percent_concentration)
					/ 1000000.0).toString());
		} else if (molar_concentration < 0.0 && weight >= 0.0
				&& percent_concentration > 0.0) {
			// Without a concentration, 0.5 g at 5 % gives 0.5 / 5 / 10 = 0.01 L.
			volumn = weight / percent_concentration / 10
					/ v_value[v.getSelectedIndex()];
			jtf3.setText(new Double(Math.round(1000000 * volumn) / 1000000.0)
					.toString());

			if (molecular_weight >= 0.0) {
				molar_concentration = weight
						/ molecular_weight
						/ (volumn * v_value[v.getSelectedIndex()])
						/ m_value[m.getSelectedIndex()];
				jtf4.setText(new Double(Math.round(1000000 * molar_concentration)
						/ 1000000.0).toString());
			}
		} else
			jtf3.setText(" ");
	}

	public void calMolarC() {
		getInputs();

		// When volume is blank calVolumn runs instead, checked before a blank weight sends control
		// to calWeight.
		if (molecular_weight > 0 && volumn > 0 && weight >= 0) {
			percent_concentration = weight / volumn / 10;
			jtf4.setText(new Double(Math.round(1000000 * percent_concentration)
					/ 1000000.0).toString());

			molar_concentration = weight / molecular_weight / volumn
					/ m_value[m.getSelectedIndex()];
			jtf4.setText(new Double(Math.round(1000000 * molar_concentration)
					/ 1000000.0).toString());
		} else if (volumn < 0.0)
			calVolumn();
		else if (weight < 0.0)
			calWeight();
		else
			jtf4.setText(" ");

		// Runs on every path, so a percent follows from whatever was just written.
		calPercentC();
	}

	public void calPercentC() {
		getInputs();

		// Grams per litre divided by 10 equals grams per 100 ml: 0.5 g in 0.01 L gives 5.
		if (volumn > 0.0 && weight >= 0.0) {
			percent_concentration = weight / volumn / 10;
			jtf5.setText(new Double(Math.round(1000000 * percent_concentration)
					/ 1000000.0).toString());
		} else if (volumn < 0.0)
			calVolumn();
		else if (weight < 0.0)
			calWeight();
		else
			jtf5.setText(" ");
	}

	public void getInputs() {
		// Non-numeric text makes new Double throw NumberFormatException out of the calculation,
		// after the fields before it have already been updated.
		if (jtf1.getText() == null || jtf1.getText().trim().length() == 0) {
			molecular_weight = -1.0;
		} else {
			molecular_weight = new Double(jtf1.getText())
					* mw_value[mw.getSelectedIndex()];
		}

		if (jtf2.getText() == null || jtf2.getText().trim().length() == 0) {
			weight = -1.0;
		} else {
			weight = new Double(jtf2.getText()) * w_value[w.getSelectedIndex()];
		}

		if (jtf3.getText() == null || jtf3.getText().trim().length() == 0) {
			volumn = -1.0;
		} else {
			volumn = new Double(jtf3.getText()) * v_value[v.getSelectedIndex()];
		}

		if (jtf4.getText() == null || jtf4.getText().trim().length() == 0) {
			molar_concentration = -1.0;
		} else {
			molar_concentration = new Double(jtf4.getText())
					* m_value[m.getSelectedIndex()];
		}

		if (jtf5.getText() == null || jtf5.getText().trim().length() == 0) {
			percent_concentration = -1.0;
		} else {
			// Percent is stored as typed, with no unit factor.
			percent_concentration = new Double(jtf5.getText());
		}
	}

	// Molar.class application for PC
	public static void main(String args[]) {
		// Built directly rather than through getMolar, so this frame is not the shared one.
		Molar frame = new Molar();
		frame.show();
	}

}
