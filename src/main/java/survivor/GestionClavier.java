/*
 * A global AWT listener that turns arrow-key presses into Rimbo moves. Each move also hands the
 * turn to the predators.
 */
package survivor;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

public class GestionClavier implements AWTEventListener {

    private final Rimbo rimbo;

    public GestionClavier(Rimbo r) {
        rimbo = r;
    }

    @Override
    public void eventDispatched(AWTEvent ae) {

        // The cast assumes the listener receives only key events; any other event type would throw
        // ClassCastException.
        KeyEvent ke = (KeyEvent) ae;
        // The direction codes are 0 left, 1 up, 2 right and 3 down. Only KEY_PRESSED is handled,
        // so key releases and typed events do nothing.
        if (ke.getKeyCode() == KeyEvent.VK_DOWN && ke.getID() == KeyEvent.KEY_PRESSED) {
            rimbo.seDelacer(3, true);
        } else if (ke.getKeyCode() == KeyEvent.VK_LEFT && ke.getID() == KeyEvent.KEY_PRESSED) {
            rimbo.seDelacer(0, true);
        } else if (ke.getKeyCode() == KeyEvent.VK_RIGHT && ke.getID() == KeyEvent.KEY_PRESSED) {
            rimbo.seDelacer(2, true);
        } else if (ke.getKeyCode() == KeyEvent.VK_UP && ke.getID() == KeyEvent.KEY_PRESSED) {
            rimbo.seDelacer(1, true);
        }

    }
}
