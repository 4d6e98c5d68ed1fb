package com.solvato.telvozo.main;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Which parts a slot button shows: slot number, sample name and cover picture.
 */
public enum SlotLayout {

	LAYOUT_NAME(0, false, true, false),
	LAYOUT_NUMBER_NAME(1, true, true, false),
	LAYOUT_NUMBER_NAME_PIC(2, true, true, true),
	LAYOUT_PIC(3, false, false, true),
	LAYOUT_NUMBER_PIC(4, true, false, true);

	private final int value;
	private final boolean numberVisible;
	private final boolean nameVisible;
	private final boolean coverVisible;
	private ImageIcon icon;

	SlotLayout(int value, boolean numberVisible, boolean nameVisible, boolean coverVisible) {
		this.value = value;
		this.numberVisible = numberVisible;
		this.nameVisible = nameVisible;
		this.coverVisible = coverVisible;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Unknown values give the default layout 2.
	 */
	public static SlotLayout fromValue(int value) {
		for (SlotLayout layout : values()) {
			if (layout.value == value)
				return layout;
		}
		return LAYOUT_NUMBER_NAME_PIC;
	}

	public static SlotLayout[] getLayouts() {
		return values();
	}

	/**
	 * The icon of layout N is /res/pics/icon-layout-(N+1).png.
	 */
	public ImageIcon getIcon() {
		if (icon == null) {
			URL url = SlotLayout.class.getResource("/res/pics/icon-layout-" + (value + 1) + ".png");
			if (url != null)
				icon = new ImageIcon(url);
		}
		return icon;
	}

	public boolean isNumberVisible() {
		return numberVisible;
	}

	public boolean isNameVisible() {
		return nameVisible;
	}

	public boolean isCoverVisible() {
		return coverVisible;
	}
}
