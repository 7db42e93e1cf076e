/*
 * Tests map generation on the island, the reachability check done by VerifierCarte, and the win
 * and loss dialogs that offer a new map. Fresh islands are built directly, and the Aide helpers
 * pick and arrange cells. Moves that open a dialog run on the Swing event thread while the test
 * thread waits for that dialog.
 */
package Graphics;

import static Graphics.Aide.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.Arrays;

import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import survivor.Predateur;
import survivor.Rimbo;

class IleTest
{
    /**
     * fermerTout disposes every showing window and removes every AWT key listener. This keeps a
     * dialog or key handler left by one test from reaching the next.
     */
    @AfterEach
    void fermer()
    {
        fermerTout();
    }

    /**
     * Builds the grid VerifierCarte expects, indexed [y][x]. Deadly cells are 2, the extraction
     * cell is 3 and every other cell is 1. The deadly test comes first, so a cell that is both
     * deadly and the extraction counts as 2.
     */
    private static int[][] occupation(Ile ile)
    {
        Point max = ile.getNbMaxCase();
        int[][] occupation = new int[max.y][max.x];
        for (int y = 0; y < max.y; y++) {
            for (int x = 0; x < max.x; x++) {
                occupation[y][x] = ile.isZMzone(x, y) ? 2 : new Point(x, y).equals(ile.getPosZE()) ? 3 : 1;
            }
        }
        return occupation;
    }

    /**
     * The mask starts all 1 and is flooded from depart, with the width taken from masque[0] and
     * the height from the row count. The assertions below show that reachable cells come out 0 and
     * cells cut off by deadly zones stay 1.
     */
    private static int[][] masque(int[][] occupation, Point depart)
    {
        int[][] masque = new int[occupation.length][occupation[0].length];
        for (int[] ligne : masque) {
            Arrays.fill(ligne, 1);
        }
        VerifierCarte.calculRecursifMasqueCarte(depart.x, depart.y, masque[0].length, masque.length, masque, occupation);
        return masque;
    }

    /**
     * Ten maps are drawn in a row on one 15x15 island, so every count is checked over several
     * random layouts.
     */
    @Test
    void uneNouvelleCarteALesBonsNombresEtUneExtractionAtteignable()
    {
        Ile ile = new Ile(15, 15);
        for (int carte = 0; carte < 10; carte++) {
            ile.effacerMap();
            ile.generateMap(false);
            Rimbo rimbo = ile.getRimbo();
            int zonesMortelles = 0, extractions = 0;
            for (int y = 0; y < 15; y++) {
                for (int x = 0; x < 15; x++) {
                    Zone zone = ile.getZone(new Point(x, y));
                    // Counts only cells that are ZoneMortel objects and are also flagged deadly by
                    // isZMzone, so the two views of the map must agree.
                    zonesMortelles += zone instanceof ZoneMortel && ile.isZMzone(x, y) ? 1 : 0;
                    extractions += zone instanceof ZoneExtraction ? 1 : 0;
                    // A zone is greyed exactly where Rimbo cannot see it within range 2.
                    assertEquals(!rimbo.voirCase(new Point(x, y), 2), zone.isGriser());
                }
            }
            assertEquals(56, zonesMortelles);
            assertEquals(1, extractions);
            assertTrue(ile.getZone(ile.getPosZE()) instanceof ZoneExtraction);
            assertTrue(ile.getZone(rimbo.getPosition()) instanceof ZonePassage);
            assertEquals(225, ile.getComponentCount());
            assertEquals(11, ile.getPredateur().length);
            for (Predateur predateur : ile.getPredateur()) {
                assertNotEquals(rimbo.getPosition(), predateur.getPosition());
            }
            Point ze = ile.getPosZE();
            // A 0 at the extraction cell means the flood from Rimbo's cell reached it.
            assertEquals(0, masque(occupation(ile), rimbo.getPosition())[ze.y][ze.x]);
        }
    }

    @Test
    void verifierCarteRefaitLaCarteQuandLExtractionEstMuree()
    {
        // depuis (0,0) : 1 2 3 / 1 2 1 / 1 1 1 atteint l'extraction par le bas, sans passer par les zones mortelles
        int[][] ouverte = {{1, 2, 3}, {1, 2, 1}, {1, 1, 1}};
        // Only column 1 stays 1, because the flood goes down column 0, along the bottom row and up
        // column 2 to the extraction, and never enters the deadly cells.
        int[][] masque = masque(ouverte, new Point(0, 0));
        assertArrayEquals(new int[][] {{0, 1, 0}, {0, 1, 0}, {0, 0, 0}}, masque);
        // Turning (2,1) deadly leaves the extraction beside only deadly cells, so its mask cell
        // stays 1.
        int[][] muree = {{1, 2, 3}, {1, 2, 2}, {1, 1, 1}};
        assertEquals(1, masque(muree, new Point(0, 0))[0][2]);

        Ile ile = new Ile(15, 15);
        Point ze = ile.getPosZE();
        Zone extraction = ile.getZone(ze);
        int[][] occupation = new int[15][15];
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                occupation[y][x] = x == ze.x && y == ze.y ? 3 : 1;
            }
        }
        // With every cell open, the extraction zone is still a child of the island afterwards,
        // which shows the map was kept.
        VerifierCarte.VerifierCarte(ile, occupation);
        assertSame(ile, extraction.getParent(), "carte gardee");
        // Rimbo goes to the far edge of the extraction's row, at least seven columns away, so the
        // wall built next cannot cover his cell.
        ile.getRimbo().setPosition(ze.x < 7 ? 14 : 0, ze.y);
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                // The four cells at Manhattan distance 1 from the extraction become deadly, which
                // walls it in.
                occupation[y][x] = Math.abs(x - ze.x) + Math.abs(y - ze.y) == 1 ? 2 : occupation[y][x];
            }
        }
        VerifierCarte.VerifierCarte(ile, occupation);
        // The old extraction zone has lost its parent and 225 new zones fill the island, so the
        // map was rebuilt.
        assertNull(extraction.getParent(), "carte refaite");
        assertEquals(225, ile.getComponentCount());
    }

    @Test
    void atteindreLExtractionGagneEtOuiRefaitUneCarte() throws Exception
    {
        Ile ile = new Ile(15, 15);
        Point ze = ile.getPosZE();
        // trouverCase regenerates the map until some passage cell touches the extraction.
        Point depart = trouverCase(ile, (x, y) -> passage(ile, x, y) && new Point(x, y).distance(ile.getPosZE()) == 1);
        placer(ile, depart);
        // Life is set to 5 so that the reset to 20 after Oui can be seen.
        ile.getRimbo().setVie(5);
        // The direction points at the extraction: 0 when it is to the left, 1 above, 2 to the
        // right, 3 below. For example, depart (4,5) and extraction (5,5) fail the first two tests
        // and pass the third, giving 2.
        int direction = ze.x < depart.x ? 0 : ze.y < depart.y ? 1 : ze.x > depart.x ? 2 : 3;
        Zone extraction = ile.getZone(ile.getPosZE());
        JDialog dialogue = attendreDialogue(() -> ile.getRimbo().seDelacer(direction, true));
        assertTrue(message(dialogue).startsWith("Vous avez gagnier"));
        repondreOui(dialogue);
        assertNull(extraction.getParent(), "nouvelle carte");
        assertEquals(20, ile.getRimbo().getVie());
    }

    @Test
    void sansVieLaPartieEstPerdueEtOuiRefaitUneCarte() throws Exception
    {
        Ile ile = new Ile(15, 15);
        // Needs a passage cell on the right so the last predator can be put there.
        Point depart = trouverCase(ile, (x, y) -> passage(ile, x, y) && passage(ile, x + 1, y));
        placer(ile, depart);
        ile.getRimbo().setVie(1);
        Predateur[] predateurs = ile.getPredateur();
        predateurs[predateurs.length - 1].setPosition(depart.x + 1, depart.y);
        Zone zone = ile.getZone(depart);
        // Rimbo va sur la case du dernier predateur a jouer : RimboAttaque lui prend sa derniere vie
        JDialog dialogue = attendreDialogue(() -> ile.getRimbo().seDelacer(2, true));
        assertTrue(message(dialogue).startsWith("Vous avez perdu"));
        repondreOui(dialogue);
        // The zone Rimbo started on has lost its parent, so Oui built a new map and reset life
        // from 1 to 20.
        assertNull(zone.getParent(), "nouvelle carte");
        assertEquals(20, ile.getRimbo().getVie());
    }
}
