/*
 * Moves each predator once per turn according to the difficulty mode, and attacks the Rimbo when a
 * predator shares its square. Mode 1 wanders at random. Mode 2 chases the Rimbo when it is within
 * two squares by Manhattan distance. Any other mode makes every predator chase as soon as one of
 * them is in range. The Rimbo's Point is read once per turn, but it is the Rimbo's live position
 * object, so a flight caused by one attack is seen by later predators in the same loop.
 */
package survivor;

import Graphics.Ile;

import java.awt.Point;
import java.util.Random;

public class IA {

    private int mode;
    private final Ile ileDeJeux;
    private final Rimbo rimbo;

    public IA(Ile ile) {
        ileDeJeux = ile;
        rimbo = ile.getRimbo();
        // Mode starts at 2 until setMode is called; difficulty values 1 and 2 select the first two
        // branches of faireJouerPredateur.
        this.mode = 2;
    }

    public void setMode(int difficulter) {
        this.mode = difficulter;
    }

    /**
     * Any value other than 1 or 2, including 0 or a negative number, runs the hard strategy.
     */
    public void faireJouerPredateur() {
        if (mode == 1) {
            faireJouerFacile();
        } else if (mode == 2) {
            faireJouerMoyen();
        } else {
            faireJouerDificile();
        }
    }

    private void faireJouerFacile() {
        Predateur[] monstre = ileDeJeux.getPredateur();
        Point posRimbo = rimbo.getPosition();
        for (Predateur monstre1 : monstre) {
            Point posPreda = monstre1.getPosition();
            // For a predator already on the Rimbo's square, it is frozen for its next three moves.
            // The Rimbo's own attack then runs: one damage, then a flight or the end of the game.
            if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                monstre1.setBlocage(3);
                rimbo.attaque();
            } else {
                // A direction of -1 asks for a random direction; a frozen predator only counts
                // down its freeze instead of moving.
                monstre1.seDeplacer(-1);
                // Landing on the Rimbo freezes the predator for one move and applies the monster
                // attack of two damage.
                if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                    // je bloque le predateur
                    monstre1.setBlocage(1);
                    // j'attaque le rimbo
                    monstre1.attaque(rimbo);
                }
            }
        }
    }
    
    private void faireJouerMoyen(){
        Predateur[] monstre = ileDeJeux.getPredateur();
        Point posRimbo = rimbo.getPosition();
        Point posPreda;

        for (Predateur monstre1 : monstre) {
            posPreda = monstre1.getPosition();
            if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                // je bloque le predateur
                monstre1.setBlocage(3);
                // j'attaque le Rimbo
                rimbo.attaque();
            } else {
                // The predator chases when the Rimbo is within two squares. For example, predator
                // (3,3) and Rimbo (4,4) are 1+1=2 apart, so it chases.
                if (monstre1.voirCase(posRimbo, 2)) {
                    int direction_x = posRimbo.x - posPreda.x,
                            direction_y = posRimbo.y - posPreda.y;
                    // On a diagonal offset, a coin flip picks the horizontal or vertical axis and
                    // the sign picks the way along it. For example, dx=1 and dy=-1 gives a move
                    // right (2) or up (1).
                    if (direction_y != 0 && direction_x != 0) {
                        Random r = new Random();
                        int direction;
                        direction = r.nextInt(2);
                        if (direction == 0) {
                            if (direction_x > 0) {
                                monstre1.seDeplacer(2);
                            } else {
                                monstre1.seDeplacer(0);
                            }
                        } else {
                            if (direction_y > 0) {
                                monstre1.seDeplacer(3);
                            } else {
                                monstre1.seDeplacer(1);
                            }
                        }
                    } else if (direction_y != 0) {
                        if (direction_y > 0) {
                            monstre1.seDeplacer(3);
                        } else {
                            monstre1.seDeplacer(1);
                        }
                    } else {
                        // Here dy is 0 and dx is nonzero, because equal positions were handled by
                        // the first branch.
                        if (direction_x > 0) {
                            monstre1.seDeplacer(2);
                        } else {
                            monstre1.seDeplacer(0);
                        }
                    }
                } else {
                    // With the Rimbo out of sight, the predator moves in a random direction.
                    monstre1.seDeplacer(-1);
                }

                // posPreda is the predator's live Point, so this test reflects the move just made.
                if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                    // je bloque le predateur
                    monstre1.setBlocage(1);
                    // j'attaque le rimbo
                    monstre1.attaque(rimbo);
                }
            }
        }
    }

    private void faireJouerDificile() {
        Predateur[] monstre = ileDeJeux.getPredateur();
        Point posRimbo = rimbo.getPosition();
        Point posPreda;
        Boolean rimbo_trouver = false;

        // This first pass only tests sight, before anyone moves, so the alarm is based on
        // positions at the start of the turn.
        for (Predateur monstre1 : monstre) {
            if (monstre1.voirCase(posRimbo, 2)) {
                rimbo_trouver = true;
            }
        }

        for (Predateur monstre1 : monstre) {
            posPreda = monstre1.getPosition();
            if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                // je bloque le predateur
                monstre1.setBlocage(3);
                // j'attaque le Rimbo
                rimbo.attaque();
            } else {
                // The predator chases if it sees the Rimbo now or if any predator saw it at the
                // start of the turn; in the second case distance is not limited.
                if (monstre1.voirCase(posRimbo, 2) || rimbo_trouver) {
                    int direction_x = posRimbo.x - posPreda.x,
                            direction_y = posRimbo.y - posPreda.y;
                    if (direction_y != 0 && direction_x != 0) {
                        Random r = new Random();
                        int direction;
                        direction = r.nextInt(2);
                        if (direction == 0) {
                            if (direction_x > 0) {
                                monstre1.seDeplacer(2);
                            } else {
                                monstre1.seDeplacer(0);
                            }
                        } else {
                            if (direction_y > 0) {
                                monstre1.seDeplacer(3);
                            } else {
                                monstre1.seDeplacer(1);
                            }
                        }
                    } else if (direction_y != 0) {
                        if (direction_y > 0) {
                            monstre1.seDeplacer(3);
                        } else {
                            monstre1.seDeplacer(1);
                        }
                    } else {
                        if (direction_x > 0) {
                            monstre1.seDeplacer(2);
                        } else {
                            monstre1.seDeplacer(0);
                        }
                    }
                } else {
                    monstre1.seDeplacer(-1);
                }

                // The same end-of-move check as the medium mode: landing on the Rimbo freezes the
                // predator for one move and deals two damage.
                if (posPreda.x == posRimbo.x && posPreda.y == posRimbo.y) {
                    // je bloque le predateur
                    monstre1.setBlocage(1);
                    // j'attaque le rimbo
                    monstre1.attaque(rimbo);
                }
            }
        }
    }

}
