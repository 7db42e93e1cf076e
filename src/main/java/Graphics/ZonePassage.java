/*
 * Draws a passage cell, plain terrain with no overlay, and chooses the icon from the greyed and
 * seen flags the same way the other zone types do.
 */
package Graphics;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import survivor.Predateur;
import survivor.Rimbo;

public class ZonePassage extends Zone
{
    public ZonePassage(int sizeW, int sizeH, int positionX, int positionY)
    {
        this.positionX = positionX;
        this.positionY = positionY;
        visible = 0;
    }

    @Override
    public void resizeImage(int sizeW, int sizeH, Rimbo rimbo, Predateur[] predateur) {
        // Scaled anew on each call because addImage draws into its first argument.
        BufferedImage base = Ile.getScaledImage(image.getImageFond(), sizeW, sizeH);
        // Checks visible == 1 where the other zones check != 0; with only the values 0 and 1 both
        // tests agree.
        if (grisser && visible == 1) {
            this.setIcon(new ImageIcon(Ile.addImage(base, Ile.getScaledImage(image.getImageGriser(), sizeW, sizeH)))); //affiche l'image grisée
        } else if (grisser && visible == 0) {
            this.setIcon(new ImageIcon(Ile.getScaledImage(image.getImageNoir(), sizeW, sizeH)));
        } else {
            if (visible == 0) {
                base = Ile.getScaledImage(image.getImageNoir(), sizeW, sizeH);
            }
            // The player image is drawn at full cell size, and the predator check is skipped on
            // the player's cell.
            if (rimbo.getPosition().x == positionX && rimbo.getPosition().y == positionY) {
                this.setIcon(new ImageIcon(Ile.addImage(base, Ile.getScaledImage(image.getImageRimbo(), sizeW, sizeH))));
            } else {
                // A predator is shown at half size, centred, only when the player sees its cell
                // within 2; the first match ends the method.
                for (Predateur predateur1 : predateur) {
                    Point position = predateur1.getPosition();
                    if (position.x == positionX && position.y == positionY && rimbo.voirCase(predateur1.getPosition(), 2)) {
                        this.setIcon(new ImageIcon(Ile.addImage(base, Ile.getScaledImage(image.getImageMonstre(), sizeW / 2, sizeH / 2))));
                        return;
                    }
                }
                this.setIcon(new ImageIcon(base));
            }
        }
    }
}
