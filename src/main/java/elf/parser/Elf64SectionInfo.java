/*
 * Reads one word from a single record of the table at the header's infoOffset, where records are
 * infoSize bytes apart.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64SectionInfo extends Elf.ElfSectionInfoEntry {
	
	public Elf64SectionInfo(ElfReader reader, Elf.ElfFileHeader header, int id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(8);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// Example: infoOffset 0x2000, infoSize 0x40 and id 2 give 0x2080, so value is read from
		// 0x20ac.
		long pos = header.infoOffset + id * header.infoSize;
		
		value = reader.readWord(buf, pos + 0x2c);
	}
	
}
