/*
 * Checks that a cellColor with three color values and two added pairs prints one SF line.
 */
package packImage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class cellColorTest
{
	@Test
	public void ecritUneLigneSF()
	{
		cellColor cell = new cellColor(10, 20, 30);
		cell.add(3, 4);
		cell.add(5, 6);
		// Colors come first, then each added pair in the order added.
		assertEquals("10 20 30 3 4 5 6", cell.toString());
	}
}
