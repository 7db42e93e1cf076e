package Graphics;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/*
ecoute les redimensionnements de l'ile et les confie au Resizer
 */
public class Event extends ComponentAdapter
{
    private final Resizer resizer;

    public Event(Ile carte)
    {
        resizer = new Resizer(carte);
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        resizer.addDemande();
    }
}
