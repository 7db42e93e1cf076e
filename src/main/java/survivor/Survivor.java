/*
 * Serves as the entry point and only constructs the MainWindow.
 */
package survivor;

import Graphics.MainWindow;

public class Survivor {


    public static void main(String[] args) {
 
        new MainWindow();

    }
    
}
