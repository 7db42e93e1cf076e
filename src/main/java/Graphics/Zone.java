/*
 * Abstract base for one board cell shown as a JLabel: it holds the cell coordinates, a seen flag,
 * a greyed flag that starts true, and the attack applied to a player on the cell.
 */
package Graphics;

import interfaces.Attaquant;
import interfaces.PacifistAttaque;

import java.awt.Point;

import javax.swing.JLabel;

import survivor.Predateur;
import survivor.Rimbo;

public abstract class Zone extends JLabel
{
    protected int positionX;
    protected int positionY;
    /**
     * Static, so one Image instance is shared by every zone.
     */
    protected static Image image = new Image();
    protected int visible; //0 = invisible 1 = visible
    protected Boolean grisser;
    /**
     * Default pacifist attack; ZoneMortel replaces it.
     */
    protected Attaquant attaque = new PacifistAttaque();

    public Zone()
    {
        grisser = true;
    }

    public void resizeImage(int sizeW, int sizeH, Rimbo rimbo, Predateur[] predateur)
    {

    }

    public Point getPosition()
    {
        return new Point(positionX,positionY);
    }

    public int getVisible()
    {
        return visible;
    }

    public Boolean isGriser()
    {
        return grisser;
    }

    public void setGriser(Boolean valeur) {
        grisser = valeur;
    }

    /**
     * An int overload, not JComponent.setVisible(boolean): it only records whether the cell has
     * been seen and does not hide the label.
     */
    public void setVisible(int visible)
    {
        this.visible = visible;
    }
    
    public void attaquer(Rimbo cible) 
    {
        attaque.attaquerRimbo(cible);
    }

}
