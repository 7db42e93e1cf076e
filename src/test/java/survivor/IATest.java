/*
 * Tests predator moves on 15x15 islands: attacks and blocking, chasing in each IA mode, and
 * blocked or edge-bound moves. Each island gets Rimbo on a refuge and the predators in the far
 * corner before single predators are moved next to him.
 */
package survivor;

import static Graphics.Aide.*;
import static org.junit.jupiter.api.Assertions.*;

import Graphics.Ile;

import java.awt.Point;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IATest
{
    @AfterEach
    void fermer()
    {
        fermerTout();
    }

    // Rimbo sur un refuge avec deux cases a sa droite, les predateurs au loin
    private static Ile preparer()
    {
        Ile ile = new Ile(15, 15);
        // The refuge needs x < 13 so two cells exist to its right, where a predator is set two
        // columns away.
        placer(ile, trouverCase(ile, (x, y) -> x < 13 && refuge(ile, x, y)));
        return ile;
    }

    private static int distance(Point a, Point b)
    {
        // Manhattan distance, so one orthogonal step changes it by exactly 1.
        return Math.abs(a.x - b.x) + Math.abs(a.y - b.y);
    }

    @Test
    void unPredateurQuiArriveSurRimboOuQuIlRejointLeBlesseEtSeBloque()
    {
        // decalage du predateur, vie restante, tours bloques : arrive sur Rimbo (MonstreAttaque), Rimbo sur sa case (RimboAttaque)
        for (int[] cas : new int[][] {{1, 18, 1}, {0, 19, 3}}) {
            Ile ile = preparer();
            Rimbo rimbo = ile.getRimbo();
            Point depart = new Point(rimbo.getPosition());
            Predateur predateur = ile.getPredateur()[0];
            // The first case puts the predator one cell to Rimbo's right, the second puts it on
            // his own cell.
            predateur.setPosition(depart.x + cas[0], depart.y);
            ile.faireJouerPredateur();
            assertEquals(cas[1], rimbo.getVie());
            // After the hit Rimbo has moved exactly one cell, and not onto a deadly zone.
            assertEquals(1, distance(depart, rimbo.getPosition()), "Rimbo fuit");
            assertFalse(ile.isZM(rimbo.getPosition()));
            // The predator is left on Rimbo's old cell for cas[2] more turns: 1 in the first case,
            // 3 in the second.
            for (int tour = 0; tour < cas[2]; tour++) {
                ile.faireJouerPredateur();
                assertEquals(depart, predateur.getPosition());
            }
        }
    }

    @Test
    void normalChasseAVueDificileChasseEnsembleFacileJoueAuHasard()
    {
        Ile ile = preparer();
        Point rimbo = ile.getRimbo().getPosition();
        Predateur proche = ile.getPredateur()[0];
        Predateur loin = ile.getPredateur()[1];
        proche.setPosition(rimbo.x + 2, rimbo.y);
        ile.faireJouerPredateur();
        // In the default mode the predator two cells right steps one cell toward Rimbo.
        assertEquals(new Point(rimbo.x + 1, rimbo.y), proche.getPosition());

        ile.getIA().setMode(3);
        proche.setPosition(rimbo.x + 2, rimbo.y);
        int avant = distance(rimbo, loin.getPosition());
        ile.faireJouerPredateur();
        // After setMode(3) the far predator also closes the distance by one.
        assertEquals(avant - 1, distance(rimbo, loin.getPosition()));

        ile.getIA().setMode(1);
        boolean eloigne = false;
        // Each try resets the predator to distance 2. A final distance of 3 means it stepped away,
        // and 50 tries leave room for the random choice.
        for (int tour = 0; tour < 50 && !eloigne; tour++) {
            proche.setPosition(rimbo.x + 2, rimbo.y);
            ile.faireJouerPredateur();
            eloigne = distance(rimbo, proche.getPosition()) == 3;
        }
        assertTrue(eloigne, "au hasard, il s'eloigne parfois de Rimbo qu'il voit");
    }

    @Test
    void unPredateurBloqueNeBougePasEtUnBordLeDetourne()
    {
        Ile ile = new Ile(15, 15);
        Predateur predateur = ile.getPredateur()[0];
        predateur.setPosition(0, 7);
        predateur.setBlocage(2);
        // Two turns of blocking absorb both moves toward direction 2, so the predator stays at
        // (0,7).
        predateur.seDeplacer(2);
        predateur.seDeplacer(2);
        assertEquals(new Point(0, 7), predateur.getPosition());
        predateur.seDeplacer(0);
        // Direction 0 from column 0 still moves it exactly one cell, and x never goes below 0.
        assertEquals(1, distance(new Point(0, 7), predateur.getPosition()));
        assertTrue(predateur.getPosition().x >= 0);
    }
}
