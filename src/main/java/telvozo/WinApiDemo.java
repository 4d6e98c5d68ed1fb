/*
 * Console demos of the native TBWinUtils helpers: hot keys, drawing on and moving windows, window
 * bounds, mouse position, window handles, short path names, killing a process, display modes and a
 * progress bar. runDemo only calls progressBarDemo; each of the other demos runs on its own.
 */
package telvozo;

import com.bley.nativeX.windows.TBWinUtils;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

public class WinApiDemo
{

    public static void runDemo(String[] args)
    {
        System.out.println("Teste WinAPI");

        progressBarDemo();
    }

    public static void registerHotKeyDemo()
    {
        TBWinUtils.registerHotKey(0x157L, 2, 2);
    }

    public static void drawRectDemo()
    {
        TBWinUtils.drawRectOnWindow("Desktop", 390, 480, 200, 200, 255, 0, 0, 10);
    }

    public static void printWindowBounds()
    {
        // A null result is printed as NULL instead of the bounds.
        Rectangle bounds = TBWinUtils.GetWindowBounds("Rechner");
        if (bounds != null)
        {
            System.out.println("Java: Bounds: " + bounds);
        }
        else
        {
            System.out.println("NULL");
        }
    }

    public static void moveWindowDemo()
    {
        TBWinUtils.MoveWindow("Rechner", 1200, 500);
    }

    public static void printMousePos()
    {
        Point mousePos = new Point();

        // The coordinates come back as an int array, printed as index 0 and then index 1.
        int[] coords = TBWinUtils.getMousePos();
        System.out.println("coords = " + coords[0]);
        System.out.println("coords = " + coords[1]);
    }

    public static void showWindowHandle()
    {
        JFrame frame = new JFrame();
        frame.setTitle("Hans");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setBounds(150, 50, 400, 400);
        frame.setVisible(true);

        String jrePath = System.getProperty("sun.boot.library.path");


        // This overwrites the property value read above, so getHWND2 receives the fixed jawt.dll
        // path.
        jrePath = "U:/entwicklung/java/vm/jdk1.5.0/jre/bin/jawt.dll";



        System.out.println("jrePath = " + jrePath);
        long hwnd = TBWinUtils.getHWND2(frame, jrePath);

        System.out.println("hwnd: " + hwnd);
    }

    public static void shortPathDemo()
    {
        String shortPath = TBWinUtils.GetShortPathName("H:\\___diplom\\Coding");
        System.out.println("fertig");
        System.out.println("shortPath = " + shortPath);
    }

    public static void killProcessDemo()
    {
        boolean succ = TBWinUtils.killProcess(3156);
        System.out.println("succ = " + succ);
    }

    public static void changeDisplayModeDemo()
    {
        // Switches to one display mode, waits 5000 ms, then switches to a second one, printing
        // each result.
        boolean succ = TBWinUtils.changeDisplayMode(1024, 768, 32, 85);
        System.out.println("succ = " + succ);
        try
        {
            Thread.sleep(5000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        succ = TBWinUtils.changeDisplayMode(1280, 1024, 32, 85);
        System.out.println("succ = " + succ);
    }

    public static void progressBarDemo()
    {
        JFrame frame = new JFrame();
        frame.setTitle("Test Progress in JNI");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setBounds(50, 50, 400, 400);
        // The constructor arguments are orientation, minimum and maximum; orientation 0 is
        // SwingConstants.HORIZONTAL, and the range is 0 to 100.
        JProgressBar progress = new JProgressBar(0,  0, 100);
        progress.setBounds(10, 10, 200, 30);
        // With a null layout the bounds set on the bar above fix its position and size.
        frame.setLayout(null);
        frame.getContentPane().add(progress);
        frame.setVisible(true);

        TBWinUtils.testProgress(progress);
        System.out.println("fertsch");
    }
}
