/*
 * Opens a 400 by 400 frame that holds this panel, with a label and a DecimalSlider in it.
 * buildContent registers the change and mouse-wheel listeners before it sets the initial scaled
 * value of 55.5. The panel is fully built before it is added to the frame and shown.
 */
package telvozo;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Demo of a decimal slider
 */
public class SliderDemo extends JPanel {


    private JFrame frame;


    /**
     * Package-private so that SliderChangeListener can write the current value into it.
     */
    JLabel label;


    /**
     * Constructor
     */
    public SliderDemo () {

        frame = new JFrame();
        frame.setTitle("");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setBounds(50,50,400,400);
        buildContent();
        frame.getContentPane().add(this);
        frame.setVisible(true);

    }



    private void buildContent () {



        label = new JLabel("");
        add(label);
        DecimalSlider slider = new DecimalSlider();
        slider.setMaximum(100);
        slider.setMinimum(1);
        // Listeners are registered before setScaledValue, so they are in place for the initial
        // value.
        slider.addChangeListener( new SliderChangeListener(this, slider) );
        slider.addMouseWheelListener( new SliderWheelListener2(this, slider) );

        slider.setScaledValue(55.5);

        int max = slider.getMaximum();
        System.out.println("max = " + max);
        add(slider);



    }



    /**
     * Main Method.
     *
     * @param args the arguments from the console handed over to the starting process.
     */
    public static void main ( String[] args ){
        new SliderDemo ();
    }




}
