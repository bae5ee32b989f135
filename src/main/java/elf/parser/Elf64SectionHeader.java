/*
 * Builds one record of the table at entryOffset with stride entrySize, reading a word followed by
 * three long fields.
 */
package elf.parser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64SectionHeader extends Elf.ElfSectionEntry {
	
	public Elf64SectionHeader(ElfReader reader, Elf.ElfFileHeader header, long id) throws IOException {
		ByteBuffer buf = ByteBuffer.allocate(8);
		buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		
		// Example: entryOffset 0x40, entrySize 0x38 and id 1 give 0x78, so type is read at 0x80,
		// flags at 0x88 and size at 0xa0.
		long pos = header.entryOffset + id * header.entrySize;
		
		name = reader.readWord(buf, pos);
		type = reader.readLong(buf, pos + 0x8);
		flags = reader.readLong(buf, pos + 0x10);
		
		size = reader.readLong(buf, pos + 0x28);
	}
	
}
