/*
 * Builds and holds the game board as a Swing panel: a grid of Zone labels indexed [y][x], a
 * parallel occupation array of cell types, the player character and the predators. generateMap
 * randomly places deadly zones and then one extraction zone, and fills the remaining cells with
 * passage zones. It then puts the player on a passage cell and the predators on any cell but the
 * player's, and has VerifierCarte clear and rebuild the map if the extraction zone cannot be
 * reached. Every redraw calls resizeImage on a zone with a cell size equal to the panel size
 * divided by the cell count, and gestionVisibilite greys or reveals cells around the player.
 * finDePartie either exits or clears and rebuilds the board around the existing player.
 */
package Graphics;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.coobird.thumbnailator.Thumbnails;

import survivor.IA;
import survivor.Predateur;
import survivor.Rimbo;

/*
position comence a 0
 */
public final class Ile extends JPanel
{
    /**
     * Rows come first: zone[y][x] is the cell at column x, row y, and occupation uses the same
     * indexing.
     */
    private Zone[][] zone;                 // la position est la même que sur la carte (si 0,0 alors elle est en position 0,0 sur la carte)
    private int[][] occupation;            // 0 = null 1 = passage 2= mortelle 3 = exctraction
    /**
     * Final and updated in place by generateMap, so the Point returned by getPosZE follows every
     * later rebuild.
     */
    private final Point ZE;                // position de la zone d'extration
    private int nbCaseX;                   //taille de la carte en case
    private int nbCaseY;                   //taille de la carte en case
    private int nbPredateur;
    private int nbZM;
    private int difficulter;
    private Rimbo rimbo;                  //Perso qui va se déplacer
    /**
     * Replaced by a new array on each generateMap call.
     */
    private Predateur[] predateur;
    private final IA IAcreature;

    public Ile(int nbCaseX, int nbCaseY)         //le param demande le nombre de case
    {
        this.nbCaseX = nbCaseX;
        this.nbCaseY = nbCaseY;
        zone = new Zone[nbCaseY][nbCaseX];
        occupation = new int[nbCaseY][nbCaseX];
        ZE = new Point();

        // About one predator per 20 cells and one deadly zone per 4 cells, with at least one of
        // each: a 15 by 15 map gives 225 / 20 = 11 predators and 225 / 4 = 56 deadly zones.
        this.nbPredateur = this.nbCaseX * this.nbCaseY / 20;
        if (this.nbPredateur == 0) {
            this.nbPredateur = 1;
        }
        this.nbZM = this.nbCaseX * this.nbCaseY / 4;
        if (this.nbZM == 0) {
            this.nbZM = 1;
        }
        difficulter = 2;
        // Size and layout are set before generateMap because it derives the cell pixel size from
        // getSize and adds the zones in row order, which the GridLayout fills left to right, top
        // to bottom.
        this.setSize(new Dimension(200, 200));

        this.setLayout(new GridLayout(nbCaseY, nbCaseX));

        generateMap(true);
        // Created after generateMap, so the IA receives an Ile that already holds the player and
        // the predators.
        IAcreature = new IA(this);
    }

    public Predateur[] getPredateur() {
        return predateur;
    }

    public void setCarteVisible() {
        for (int y = 0; y < nbCaseY; y++) {
            for (int x = 0; x < nbCaseX; x++) {
                // Marks every cell as seen, so greyed cells draw their terrain instead of black;
                // the redraw below shows this at once.
                zone[y][x].setVisible(1);
            }
        }
        resizeAllImg();
    }

    /**
     * Only replaces the arrays and the layout: no zone is removed from the panel and no map is
     * built. effacerMap must therefore run before this, while zone still holds the old labels, and
     * generateMap after it.
     */
    public void setNbCase(int X, int Y) {
        this.nbCaseX = X;
        this.nbCaseY = Y;

        zone = new Zone[nbCaseY][nbCaseX];
        occupation = new int[nbCaseY][nbCaseX];

        this.setLayout(new GridLayout(nbCaseY, nbCaseX));

    }

    /**
     * Takes effect at the next generateMap, which sizes the predator array from it.
     */
    public void setNbPredateur(int nombre) {
        this.nbPredateur = nombre;
    }

    /**
     * Read by the next generateMap as the number of deadly zones to place.
     */
    public void setNbZM(int nombre) {
        this.nbZM = nombre;
    }

    public void resizeAllImg() {
        // Integer division gives the cell size in pixels: a 200-pixel side split into 15 cells
        // gives 13 pixels, and the 5 remaining pixels are unused.
        int pixelX = this.getSize().width / this.nbCaseX;
        int pixelY = this.getSize().height / this.nbCaseY;
        for (int y = 0; y < this.nbCaseY; y++) {
            for (int x = 0; x < this.nbCaseX; x++) {
                zone[y][x].resizeImage(pixelX, pixelY, rimbo, predateur);
            }
        }
    }

    public Zone getZone(Point coordonner) {
        return zone[coordonner.y][coordonner.x];
    }

    /**
     * Read by generateMap: 1 gives 40 life points and reveals the whole map, and any other value
     * gives 20 points.
     */
    public void setDifficulter(int difficulter) {
        this.difficulter = difficulter;
    }

    public int getNbCaseVisible() {
        // View distance passed to Rimbo.voirCase in gestionVisibilite.
        return 2 ;
    }

    public void resizeOneImg(Point coordoner) {
        // Same cell size as resizeAllImg, applied to a single cell.
        int pixelX = this.getSize().width / this.nbCaseX;
        int pixelY = this.getSize().height / this.nbCaseY;
        zone[coordoner.y][coordoner.x].resizeImage(pixelX, pixelY, rimbo, predateur);
    }

/*
permet de voir les cases voisines
 */
    public void gestionVisibilite() {
        // Only cells whose greyed state changes are redrawn: a cell the player now sees loses its
        // grey, a cell out of sight gets it back, and every other cell is left alone.
        for (int y = 0; y < this.nbCaseY; y++) {
            for (int x = 0; x < this.nbCaseX; x++) {
                if (rimbo.voirCase(new Point(x, y), getNbCaseVisible()) && zone[y][x].isGriser()) {
                    zone[y][x].setGriser(false);
                    resizeOneImg(new Point(x, y));
                } else if (!rimbo.voirCase(new Point(x, y), getNbCaseVisible()) && zone[y][x].isGriser() == false) {
                    zone[y][x].setGriser(true);
                    resizeOneImg(new Point(x, y));
                }
            }
        }
    }

    /**
     * Type 2 is a deadly zone; isZMzone makes the same check from separate coordinates.
     */
    public Boolean isZM(Point coordonne) {
        return occupation[coordonne.y][coordonne.x] == 2;
    }
    public Point getNbMaxCase() {
        return new Point(nbCaseX, nbCaseY);
    }

    public boolean isZMzone(int x, int y) {
        return occupation[y][x] == 2;
    }

    public void faireJouerPredateur() {
        IAcreature.faireJouerPredateur();
    }

    public IA getIA() {
        return IAcreature;
    }

    public void effacerMap() {
        for (int y = 0; y < this.nbCaseY; y++) {
            for (int x = 0; x < this.nbCaseX; x++) {
                // Resetting to 0 is required because generateMap only places special zones on
                // cells whose value is 0.
                occupation[y][x] = 0;
                // Takes the labels off the panel so the next generateMap can add new ones in grid
                // order.
                this.remove(zone[y][x]);
            }
        }
        // Clears the blocage of each current predator; the array itself is replaced by the next
        // generateMap.
        for (Predateur predateur1 : predateur) {
            predateur1.setBlocage(0);
        }
    }

    public void generateMap(boolean genererPerso)  // si genererPerso est faux, rimbo existe déjà et ne fait que changer de position
    {
        int i = 0;
        Random r = new Random();

        Dimension taille = this.getSize();
        int pixel_w = taille.width / nbCaseX;
        int pixel_h = taille.height / nbCaseY;

        // Draws random cells until nbZM + 1 distinct empty cells are taken. i only advances on an
        // empty cell, so the last one taken (i == nbZM) becomes the extraction zone and all
        // earlier ones become deadly zones.
        while (i != nbZM + 1) //+ 1 pour la zone d'extraction, placée en dernier
        {
            int x = r.nextInt(nbCaseX);
            int y = r.nextInt(nbCaseY);
            if (occupation[y][x] == 0) {
                if (i == nbZM) {
                    occupation[y][x] = 3;
                    ZE.x = x;
                    ZE.y = y;
                    zone[y][x] = new ZoneExtraction(pixel_w, pixel_h, x, y);
                } else {
                    occupation[y][x] = 2;

                    zone[y][x] = new ZoneMortel(pixel_w, pixel_h, x, y);
                }
                i++;
            }
        }

        // Every cell still at 0 becomes a passage (1). All zones are added here row by row, so the
        // GridLayout puts each label at its own coordinates.
        for (int y = 0; y < nbCaseY; y++) {
            for (int x = 0; x < nbCaseX; x++) {
                if (occupation[y][x] == 0) {
                    occupation[y][x] = 1;
                    zone[y][x] = new ZonePassage(pixel_w, pixel_h, x, y);
                    this.add(zone[y][x]);
                } else {
                    this.add(zone[y][x]);
                }
            }
        }

        boolean rambowAjouter = false;
        int x, y;
        // Retries random cells until it hits a passage, so the player never starts on a deadly or
        // extraction zone.
        while (!rambowAjouter) {
            x = r.nextInt(nbCaseX);
            y = r.nextInt(nbCaseY);
            if (occupation[y][x] == 1) {
                if (genererPerso == true) {
                    rimbo = new Rimbo(x, y, this);
                } else {
                    rimbo.setPosition(x, y);
                }

                rambowAjouter = true;
            }
        }
        // The start cell counts as seen.
        zone[rimbo.getPosition().y][rimbo.getPosition().x].setVisible(1);

        i = 0;

        predateur = new Predateur[nbPredateur];
        // Only the player's cell is rejected, so predators may share cells or stand on any zone
        // type.
        while (i != this.nbPredateur) {
            x = r.nextInt(nbCaseX);
            y = r.nextInt(nbCaseY);
            if (rimbo.getPosition().x == x && rimbo.getPosition().y == y) {
                continue;
            }
            predateur[i] = new Predateur(x, y, this);
            i++;
        }

        // When the extraction zone is unreachable, this calls effacerMap and generateMap(false),
        // so the steps below run for the nested build and then again for this one.
        VerifierCarte.VerifierCarte(this, occupation);
        resizeAllImg();
        // Difficulty 1 also reveals the whole map; the life points are reset on each build.
        if (difficulter == 1) {
            rimbo.setVie(40);
            this.setCarteVisible();
        } else {
            rimbo.setVie(20);
        }
        // Runs last, once the player and predators are placed, so the greyed state starts out
        // matching the player's view.
        gestionVisibilite();
    }

    public Point getPosZE() {
        return ZE;
    }

    public Rimbo getRimbo()
    {
        return rimbo;
    }

    public void finDePartie(boolean gagnier)
    {
        int retour;
        if (gagnier) {
            retour = JOptionPane.showConfirmDialog(this, "Vous avez gagnier\n voulez vous rejouer ?", "Bravo", JOptionPane.YES_NO_OPTION);
        } else {
            retour = JOptionPane.showConfirmDialog(this, "Vous avez perdu\n voulez vous rejouer ?", "Domage", JOptionPane.YES_NO_OPTION);
        }

        // Only NO exits. YES, or closing the dialog, clears the board and builds a new one that
        // keeps the existing Rimbo and moves it.
        if (retour == JOptionPane.NO_OPTION) {
            System.exit(0);
        } else {
            effacerMap();
            generateMap(false);
        }

    }

    public static BufferedImage addImage(BufferedImage image1, BufferedImage image2) {
        // Draws image2 onto image1 itself and returns image1, so the first argument is changed.
        Graphics2D g2d = image1.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

        if (image1.getWidth() == image2.getWidth() && image1.getHeight() == image2.getHeight()) {
            g2d.drawImage(image2, 0, 0, null);
        } else {
            // A smaller overlay is centred: a 6 by 6 monster on a 13 by 13 base is drawn at (3,
            // 3).
            int x = (image1.getWidth() - image2.getWidth()) / 2;
            int y = (image1.getHeight() - image2.getHeight()) / 2;
            g2d.drawImage(image2, x, y, null);

        }
        g2d.dispose();
        return image1;
    }

    public static BufferedImage getScaledImage(BufferedImage img, int newW, int newH)
    {
        try {
            // forceSize stretches the image to exactly newW by newH without keeping the aspect
            // ratio; on an IOException the error is logged and null is returned.
            return Thumbnails.of(img).forceSize(newW, newH).asBufferedImage();
        } catch (IOException ex) {
            Logger.getLogger(Ile.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
