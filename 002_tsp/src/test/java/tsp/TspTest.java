/*
 * Runs Tsp.main while standard output is captured in a buffer. The original stream is restored in
 * finally even if main throws. The test then checks the printed text for a dp_0= entry and a final
 * Cmax = 11.
 */
package tsp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TspTest {

    @Test
    public void printsTheShortestTour() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Tsp.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String out = buffer.toString();
        assertTrue(out.contains("dp_0="));
        assertTrue(out.trim().endsWith("Cmax = 11"));
    }
}
