/*
 * Drives the full game window through its real controls: startup through Survivor.main, the arrow
 * buttons and keys, a step onto a deadly zone, the option dialog and window resizing. Every change
 * to Swing state goes through edt, which waits on the event thread, so each assertion sees the
 * finished move. The Aide helpers find components by type, label or button text.
 */
package Graphics;

import static Graphics.Aide.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import option.FenetreOption;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import survivor.Predateur;
import survivor.Survivor;

class MainWindowTest
{
    @AfterEach
    void fermer()
    {
        fermerTout();
    }

    @Test
    void leJeuOuvreLaFenetreAvecLIleDessinee()
    {
        // Survivor.main opens the window itself, and the loop keeps the last showing Frame it
        // finds.
        Survivor.main(new String[0]);
        Frame fenetre = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                fenetre = f;
            }
        }
        assertEquals("Survivor", fenetre.getTitle());
        Ile ile = chercher(fenetre, Ile.class);
        assertEquals(new Point(15, 15), ile.getNbMaxCase());
        assertEquals("20", labelVie(fenetre).getText());
        for (String texte : new String[] {"option", "↑", "↓", "←", "→"}) {
            assertNotNull(bouton(fenetre, texte), texte);
        }
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                // Every one of the 225 zones must already have an icon, so the island was drawn at
                // startup.
                assertNotNull(ile.getZone(new Point(x, y)).getIcon());
            }
        }
    }

    // Rimbo sur le bord gauche, un passage a sa droite, les predateurs au loin : le coup le deplace d'une case a droite
    private Ile deplacerADroite(MainWindow fenetre, Runnable coup) throws Exception
    {
        Ile ile = chercher(fenetre, Ile.class);
        // The cell search runs on the event thread because it may clear and regenerate the map's
        // components.
        edt(() -> placer(ile, trouverCase(ile, (x, y) -> x == 0 && passage(ile, 0, y) && passage(ile, 1, y))));
        Point arrivee = new Point(1, ile.getRimbo().getPosition().y);
        Predateur[] predateurs = ile.getPredateur();
        // Each predator's start is copied into a new Point before the move, so the final check
        // compares against positions from before the turn.
        Point[] avant = new Point[predateurs.length];
        for (int i = 0; i < predateurs.length; i++) {
            avant[i] = new Point(predateurs[i].getPosition());
        }
        edt(coup);
        assertEquals(arrivee, ile.getRimbo().getPosition());
        // The cell Rimbo reaches is marked visible, which getVisible reports as 1.
        assertEquals(1, ile.getZone(arrivee).getVisible());
        for (int i = 0; i < predateurs.length; i++) {
            // A Euclidean distance of exactly 1 with zero tolerance means each predator moved one
            // orthogonal cell during the turn.
            assertEquals(1, avant[i].distance(predateurs[i].getPosition()), 0, "le predateur a joue");
        }
        return ile;
    }

    @Test
    void lesBoutonsDeplacentRimboDUneCasePuisLesPredateursJouent() throws Exception
    {
        MainWindow fenetre = new MainWindow();
        Ile ile = deplacerADroite(fenetre, () -> bouton(fenetre, "→").doClick());
        // The first ← brings Rimbo back to column 0. The second would leave the grid, so the
        // position must stay 0.
        edt(() -> bouton(fenetre, "←").doClick());
        edt(() -> bouton(fenetre, "←").doClick());
        assertEquals(0, ile.getRimbo().getPosition().x, "rien au-dela du bord");
    }

    @Test
    void lesFlechesDuClavierDeplacentRimbo() throws Exception
    {
        MainWindow fenetre = new MainWindow();
        // A VK_RIGHT key press dispatched to the frame must give the same result as the → button.
        deplacerADroite(fenetre, () -> fenetre.dispatchEvent(new KeyEvent(fenetre, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    void unPasSurUneZoneMortelleLaReveleEtCouteUneVie() throws Exception
    {
        MainWindow fenetre = new MainWindow();
        Ile ile = chercher(fenetre, Ile.class);
        // A passage cell whose right-hand neighbour is deadly, so → walks into the deadly zone.
        Point depart = trouverCase(ile, (x, y) -> passage(ile, x, y) && x + 1 < 15 && ile.isZMzone(x + 1, y));
        Point mortelle = new Point(depart.x + 1, depart.y);
        edt(() -> placer(ile, depart));
        edt(() -> bouton(fenetre, "→").doClick());
        // Rimbo stays on his cell, the deadly cell becomes visible, and one life is taken from 20,
        // both in the model and in the label.
        assertEquals(depart, ile.getRimbo().getPosition());
        assertEquals(1, ile.getZone(mortelle).getVisible());
        assertEquals(19, ile.getRimbo().getVie());
        assertEquals("19", labelVie(fenetre).getText());
    }

    @Test
    void lesOptionsChangentLaTailleEtLaDifficulte() throws Exception
    {
        MainWindow fenetre = new MainWindow();
        Ile ile = chercher(fenetre, Ile.class);
        edt(() -> bouton(fenetre, "option").doClick());
        // The option window is found as the showing FenetreOption among all windows.
        FenetreOption options = (FenetreOption) Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof FenetreOption && w.isShowing()).findFirst().get();
        JTextField champX = chercher(options, JTextField.class);
        // The Y field is read by position, as component 5 of the panel that holds the X field.
        JTextField champY = (JTextField) champX.getParent().getComponent(5);

        edt(() -> champX.setText("10"));
        // Annuler closes the window and leaves the island at 15x15, even though X was changed to
        // 10.
        edt(() -> bouton(options, "Annuler").doClick());
        assertFalse(options.isShowing());
        assertEquals(new Point(15, 15), ile.getNbMaxCase());

        // une taille vide est refusee avant que la carte soit effacee
        edt(() -> champY.setText(""));
        // An empty Y makes Valider throw. invokeAndWait wraps that exception in
        // InvocationTargetException, and all 225 zones remain, so the map was not cleared.
        assertThrows(InvocationTargetException.class, () -> edt(() -> bouton(options, "Valider").doClick()));
        assertEquals(225, ile.getComponentCount());

        edt(() -> {
            // X is still 10 from before, so the new size is 10x8, and the first difficulty entry
            // is chosen.
            chercher(options, JComboBox.class).setSelectedIndex(0);
            champY.setText("8");
            bouton(options, "Valider").doClick();
        });
        assertFalse(options.isShowing());
        assertEquals(new Point(10, 8), ile.getNbMaxCase());
        assertEquals(80, ile.getComponentCount());
        int zonesMortelles = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 10; x++) {
                zonesMortelles += ile.isZMzone(x, y) ? 1 : 0;
                assertEquals(1, ile.getZone(new Point(x, y)).getVisible());
            }
        }
        // With these options the 80 cells hold 20 deadly zones, one predator and 40 life, and
        // every zone starts visible.
        assertEquals(20, zonesMortelles);
        assertEquals(1, ile.getPredateur().length);
        assertEquals("40", labelVie(fenetre).getText());
    }

    @Test
    void redimensionnerLaFenetreRedimensionneLesImages() throws Exception
    {
        MainWindow fenetre = new MainWindow();
        Ile ile = chercher(fenetre, Ile.class);
        edt(() -> fenetre.setSize(1000, 700));
        Zone zone = ile.getZone(new Point(0, 0));
        // Resizing reaches the icons later, through the resize listener. The test therefore polls
        // up to 40 times, 50 ms apart, until the first icon is one fifteenth of the island width
        // (for example 900 px gives 60).
        for (int essai = 0; essai < 40 && zone.getIcon().getIconWidth() != ile.getWidth() / 15; essai++) {
            Thread.sleep(50);
        }
        // The cell size must exceed 30 px, so the size checks below compare real scaled icons.
        assertTrue(ile.getWidth() / 15 > 30);
        assertEquals(ile.getWidth() / 15, zone.getIcon().getIconWidth());
        assertEquals(ile.getHeight() / 15, zone.getIcon().getIconHeight());
    }
}
