/*
 * Frame that sets its window icons from fixed application icon resources sized 16 to 512 pixels,
 * so the platform can pick a fitting size. Each constructor runs the superclass constructor and
 * then initIcon, which this class routes to loadIcons.
 */
package telvozo;

import java.awt.GraphicsConfiguration;
import java.net.URL;
import java.util.ArrayList;

public class AppIconFrame extends BaseFrame {
		public AppIconFrame() {
				// BaseFrame's constructors also call initIcon, which dispatches to this override,
				// so loadIcons already runs during superclass construction.
				initIcon();
		}
		
		public AppIconFrame(String s) {
				super(s);
				initIcon();
		}
		
		public AppIconFrame(GraphicsConfiguration gc) {
				super(gc);
				initIcon();		
		}
		
		public AppIconFrame(String s, GraphicsConfiguration gc) {
				super(s, gc);
				initIcon();		
		}
		
		/**
		* Overrides {@link BaseFrame#initIcon()}
		*/
		@Override
		protected void initIcon() {
			loadIcons("/com/solvato/res/pics/icon/");
		}
		
		protected void loadIcons(String folder) {
			ArrayList list = new ArrayList();
			
			// the icons are always loaded from the default icon folder
			URL url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_16x16.png");
			// A missing resource is skipped, so the list holds only the sizes found and may be
			// empty.
			if (url != null)
				list.add(createImage(url));
			
			url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_32x32.png");
			if (url != null)
				list.add(createImage(url));
			
			url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_64x64.png");
			if (url != null)
				list.add(createImage(url));
				
			url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_128x128.png");
			if (url != null)
				list.add(createImage(url));
				
			url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_256x256.png");
			if (url != null)
				list.add(createImage(url));
				
			url = getClass().getResource("/com/solvato/res/pics/icon/app_icon_512x512.png");
			if (url != null)
				list.add(createImage(url));
			
			// setIconImages replaces the whole icon list, including a single icon set earlier
			// through setIconImage.
			setIconImages(list);
		}
}
