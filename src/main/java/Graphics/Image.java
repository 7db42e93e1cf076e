/*
 * Loads seven tile images from the classpath once, in the constructor, and hands them out through
 * one getter each without reloading. The getters return the same image objects on every call, so
 * all callers share them. Each image has its own field, and the matching getter returns that field
 * unchanged.
 */
package Graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/*
les images des cases, lues une seule fois depuis le classpath (src/main/resources/images)
 */
public class Image
{
    private BufferedImage fond;
    private BufferedImage noir;
    private BufferedImage griser;
    private BufferedImage foret;
    private BufferedImage extraction;
    private BufferedImage rimbo;
    private BufferedImage monstre;

    public Image()
    {
        // The reads run in a fixed order inside one try block. If one throws an IOException, the
        // images read before it keep their values and every field after it stays null.
        try {
            fond = ImageIO.read(Image.class.getResource("/images/fond.png"));
            noir = ImageIO.read(Image.class.getResource("/images/noir.png"));
            griser = ImageIO.read(Image.class.getResource("/images/griser.png"));
            foret = ImageIO.read(Image.class.getResource("/images/foret.png"));
            extraction = ImageIO.read(Image.class.getResource("/images/extraction.png"));
            rimbo = ImageIO.read(Image.class.getResource("/images/rimbo.png"));
            monstre = ImageIO.read(Image.class.getResource("/images/monstre.png"));
        } catch (IOException ex) {
            // The failure is only logged at SEVERE level, so the object is still built and some
            // getters may then return null.
            Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public BufferedImage getImageFond()
    {
        return fond;
    }

    public BufferedImage getImageNoir()
    {
        return noir;
    }

    public BufferedImage getImageGriser()
    {
        return griser;
    }

    public BufferedImage getImageForet()
    {
        return foret;
    }

    public BufferedImage getImageExtraction()
    {
        return extraction;
    }

    public BufferedImage getImageRimbo()
    {
        return rimbo;
    }

    public BufferedImage getImageMonstre()
    {
        return monstre;
    }
}
