/*
 * Shows license.txt from the installer's EXTRACTOR_DIR in a read-only text area, with a checkbox
 * that controls the Next button. setupUI loads the text, wrapping lines longer than 80 characters,
 * and disables Next; itemStateChanged then enables Next only while the box is checked, and only
 * after panelIsDisplayed has set panelVisible. When the file is absent a fixed message is shown
 * instead of license terms.
 */
package com.borland.install;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 *  This is the license panel
 */
public class LicensePanel extends CustomCodePanel implements ItemListener
	{
	private static final String SCROLLPOLICY_VAR_NAME = "DisplayImage_ScrollPolicy";

	private static final String missingLicenseMsg = "Unable to find licensing information. Please consult printed documentation\nfor license terms.";
	private Checkbox cbAccept;



	private StringBuffer licenseText = new StringBuffer();

	/**
	 * Set by panelIsDisplayed; until then itemStateChanged ignores checkbox events.
	 */
	private boolean panelVisible = false;

	public void loadLicenseText(CustomCodePanelProxy ccpp)
		{
		String extractorDir = String.valueOf(ccpp.getVariable("EXTRACTOR_DIR"));
		File fLicense = new File(extractorDir + File.separator + "license.txt");

		if (fLicense.exists())
			{
			try
				{
				BufferedReader br = new BufferedReader(new FileReader(fLicense));

				// Wrap lines longer than 80 characters
				while (br.ready())
					{
					String nextLine = br.readLine();
					// Each pass emits one wrapped piece and keeps the rest, so a 170-character
					// line without blanks yields pieces of 80, 80 and 10 characters.
					while (nextLine.length() > 80)
						{
						int wrapPos = getWrapAroundPosition(nextLine, 80);
						char last = nextLine.charAt(wrapPos-1);
						// A blank found by getWrapAroundPosition, just before wrapPos, is dropped
						// from the output; a line with no blank is cut at wrapPos, losing nothing.
						licenseText.append(nextLine.substring(0, ((last == ' ') || (last == '\t')) ? wrapPos-1 : wrapPos)+"\n");
						nextLine = nextLine.substring(wrapPos);
						}
					licenseText.append(nextLine+"\n");
					}
				br.close();
				}
			catch (IOException e)
				{
				e.printStackTrace();
				}
			}
		else
			{
			licenseText.append(missingLicenseMsg);
			}
		}

	public boolean setupUI(CustomCodePanelProxy ccpp)
		{

		System.out.println("Creating License agreement panel");
		this.setLayout(new BorderLayout());

		TextArea t = new TextArea();
		loadLicenseText(ccpp);

		t.setText(licenseText.toString());
		t.setEditable(false);                            // Make it uneditable
		this.add(t, BorderLayout.CENTER);

		cbAccept = new Checkbox("I accept the license agreement");

		this.add(BorderLayout.SOUTH, cbAccept);
		cbAccept.addItemListener(this);

		// Next stays disabled until the license box is checked.
		this.setNextButtonEnabled(false);

		return true;
		}

	public void panelIsDisplayed()
		{
		System.out.println("Panel displayed");
		panelVisible = true;
		}

	public boolean okToContinue()
		{
		return true;
		}

	public String getTitle()
		{
		return "JBuilder License Agreement";
		}

	public void itemStateChanged(ItemEvent ie)
		{
		// Ignore checkbox changes until the panel has been displayed
		if (panelVisible)
			{
			if (cbAccept.getState())
				setNextButtonEnabled(true);
			else
				setNextButtonEnabled(false);
			}
		}

	/**
	 * Looks back from index maxLength over at most 20 characters for a blank and returns the
	 * position just after it; with a blank at index 75 and maxLength 80, i is 5 and the result is
	 * 76, so the caller drops that blank. With no blank at indices 61 to 80 the line is cut hard
	 * at maxLength.
	 */
	private int getWrapAroundPosition(String line, int maxLength)
		{
		if (line.length()<=maxLength)
			return (line.length()-1);
		int i = 0;
		boolean stop = false;
		for (i=0; i < 20; i++)
			{
			char c = line.charAt(maxLength-i);
			if ((c == ' ') || (c == '\t'))
				{
				stop = true;
				break;
				}
			}
		if (!stop)
			return maxLength;
		return maxLength-i+1;
		}

	}
