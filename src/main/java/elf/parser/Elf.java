package elf.parser;

import java.io.IOException;

/**
 * The parts of an ELF file the parser reads: the file header, the program header entries
 * (ElfSectionEntry), the sh_info word of a section header (ElfSectionInfoEntry) and the
 * two-word entries of a table such as the dynamic section (ElfPair).
 */
public interface Elf {

	abstract class ElfFileHeader {
		public boolean bigEndian;
		/** e_type */
		public int type;
		/** e_phoff */
		public long entryOffset;
		/** e_shoff */
		public long infoOffset;
		/** e_phentsize */
		public int entrySize;
		/** e_phnum */
		public int entryCount;
		/** e_shentsize */
		public int infoSize;
		/** e_shnum */
		public int infoCount;
		/** e_shstrndx */
		public int stringIndex;

		public abstract ElfSectionInfoEntry getSectionInfo(int id) throws IOException;

		public abstract ElfSectionEntry getSectionHeader(long id) throws IOException;

		public abstract ElfPair getPair(long offset, int id) throws IOException;
	}

	abstract class ElfSectionEntry {
		/** p_type */
		public long name;
		/** p_offset */
		public long type;
		/** p_vaddr */
		public long flags;
		/** p_memsz */
		public long size;
	}

	abstract class ElfSectionInfoEntry {
		/** sh_info */
		public long value;
	}

	abstract class ElfPair {
		public long first;
		public long second;
	}
}
