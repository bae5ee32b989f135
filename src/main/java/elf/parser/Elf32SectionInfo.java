/*
 * Reads one word from a single record of the table at the header's infoOffset, where records are
 * infoSize bytes apart.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32SectionInfo extends Elf.ElfSectionInfoEntry {
	
	public Elf32SectionInfo(ElfReader reader, Elf.ElfFileHeader header, int id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(4);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// Example: infoOffset 0x1000, infoSize 0x28 and id 2 give 0x1050, so value is read from
		// 0x106c.
		long pos = header.infoOffset + id * header.infoSize;
		
		value = reader.readWord(buf, pos + 0x1c);
	}
	
}
