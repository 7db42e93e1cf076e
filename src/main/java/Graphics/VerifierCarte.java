package Graphics;

import java.awt.Point;

/*
    realiser un algorithme de recherche dans les profondeurs.
     on obtient les composantes connexes du graphe sous forme d'une marque sur le parametre du calcule.
  */

public class VerifierCarte
{
    public static void VerifierCarte(Ile ile, int[][] occupation)        // occupation : 0 = null 1 = passage 2= mortelle 3 = exctraction
    {
        Point nb_case = ile.getNbMaxCase();
        int[][] masque = new int[nb_case.y][nb_case.x];
        int i = 1;

        /*
        on initialise le tableau masque en y mettant le numero de la case pour savoir si une case n'as pas été atteinte apres l'algo
         */
        for (int y = 0; y < nb_case.y; y++)
        {
            for (int x = 0; x < nb_case.x; x++)
            {
                masque[y][x] = i;
                i++;
            }
        }

        calculRecursifMasqueCarte(ile.getRimbo().getPosition().x, ile.getRimbo().getPosition().y, nb_case.x, nb_case.y, masque, occupation);
        if (masque[ile.getPosZE().y][ile.getPosZE().x] != 0)        /* si la zone d'extraction narrive pas a etre numerota par l'algo précédent
                                                                    la carte est regeneree
                                                                    */
        {
            ile.effacerMap();
            ile.generateMap(false);
        }
    }

    static void calculRecursifMasqueCarte(int x, int y, int nbCaseX, int nbCaseY, int[][] masque, int[][] occupation) {
        int num = 0;
        masque[y][x] = num;
        if (y < nbCaseY - 1) {
            if (masque[y + 1][x] != num) {
                if (occupation[y + 1][x] == 1 || occupation[y + 1][x] == 3) {
                    calculRecursifMasqueCarte(x, y + 1, nbCaseX, nbCaseY, masque, occupation);
                }
            }
        }
        if (y > 0) {
            if (masque[y - 1][x] != num) {
                if (occupation[y - 1][x] == 1 || occupation[y - 1][x] == 3) {
                    calculRecursifMasqueCarte(x, y - 1, nbCaseX, nbCaseY, masque, occupation);
                }
            }
        }
        if (x > 0) {
            if (masque[y][x - 1] != num) {
                if (occupation[y][x - 1] == 1 || occupation[y][x - 1] == 3) {
                    calculRecursifMasqueCarte(x - 1, y, nbCaseX, nbCaseY, masque, occupation);
                }
            }
        }
        if (x < nbCaseX - 1) {
            if (masque[y][x + 1] != num) {
                if (occupation[y][x + 1] == 1 || occupation[y][x + 1] == 3) {
                    calculRecursifMasqueCarte(x + 1, y, nbCaseX, nbCaseY, masque, occupation);
                }
            }
        }
    }
}
