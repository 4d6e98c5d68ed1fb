package telvozo;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;

/**
 * Scales a component which is contained in a container.
 * Puts a component listener on the container and scales the component whenever the container is resized
 *
 */
public class ComponentResizeScaler implements ComponentListener {
	private Container container;
	private JComponent target;
	private Dimension originalContainerSize;
	private Dimension originalTargetSize;

	/**
	 * Constructor using the containing contain and the component to scale
	 *
	 * @param container
	 * @param target
	 */
	public ComponentResizeScaler(Container container, JComponent target) {
		this.container = container;
		this.target = target;
		container.addComponentListener(this);
	}

	/**
	 * Scales the target in proportion to how the container width has changed since the first
	 * resize; height uses the same factor, so the aspect ratio is kept.
	 */
	@Override
	public void componentResized(ComponentEvent e) {

		// containerSize and linkedScale do not affect the result.
		Dimension containerSize = container.getSize();
		containerSize.width = containerSize.width - 30;
		containerSize.height = containerSize.height - 30;
		double linkedScale = (double) container.getWidth() / target.getWidth();

		// The first resize event records the reference sizes, so that call always gives a factor
		// of 1.
		if (originalContainerSize == null)
			originalContainerSize = container.getSize();

		if (originalTargetSize == null)
			originalTargetSize = target.getSize();

		double linkedScale2 = container.getWidth() / originalContainerSize.getWidth();
		int width = (int) (originalTargetSize.getWidth() * linkedScale2);
		int height = (int) (originalTargetSize.getHeight() * linkedScale2);

		target.setSize(width, height);

	}

	/*
	 * The overridden methods below are only here to satisfy the ComponentListener interface
	 */
	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

}
