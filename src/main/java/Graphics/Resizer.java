/*
 * Merges bursts of resize requests: addDemande only counts them, and a Swing Timer calls
 * startRezize every 500 ms, which redraws the whole board once if any request arrived and then
 * resets the count.
 */
package Graphics;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Timer;

public class Resizer
{
    private int nbDemande;
    private final Ile carte;
    private final Timer timer;

    public Resizer(Ile carte)
    {
        this.carte = carte;
        this.nbDemande = 0;

        timer = new Timer(500, new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                Resizer.this.startRezize();
            }
        });
        timer.setRepeats(true);
        timer.start();
    }
    public void addDemande()
    {
        nbDemande++;
    }
    public void startRezize()
    {
        if (nbDemande != 0) 
        {
            carte.resizeAllImg();
            nbDemande = 0;
        }
    }

}
